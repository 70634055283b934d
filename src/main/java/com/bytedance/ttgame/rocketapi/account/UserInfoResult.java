package com.bytedance.ttgame.rocketapi.account;

/**
 * The outcome of an account call: code 0 and the account in data, or the code and message of the
 * failure.
 */
public class UserInfoResult {
    public int code;
    public String message;
    public UserInfo data;

    public UserInfoResult() {
    }

    public UserInfoResult(int code, String message, UserInfo data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
