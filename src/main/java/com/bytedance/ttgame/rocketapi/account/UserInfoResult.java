package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.sdk.module.core.internal.network.ApiResponse;

/**
 * The outcome of an account call: code 0 and the account in data, or the code and message of the
 * failure.
 */
public class UserInfoResult extends ApiResponse<UserInfo> {

    /**
     * Needed by AccountManager.failed, which builds an empty result and then sets only code and
     * message.
     */
    public UserInfoResult() {
    }

    public UserInfoResult(int code, String message, UserInfo data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
