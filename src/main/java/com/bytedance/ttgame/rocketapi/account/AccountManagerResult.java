/*
 * Pairs an event code, such as BIND_USER (1) or LOGOUT_USER (2), with the user info it concerns;
 * nothing restricts eventType to those two.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.Keep;

@Keep
public class AccountManagerResult {
    public static final int BIND_USER = 1;
    public static final int LOGOUT_USER = 2;
    public int eventType;
    public UserInfoResult userInfoResult;

    public AccountManagerResult(int eventType, UserInfoResult userInfoResult) {
        this.eventType = eventType;
        this.userInfoResult = userInfoResult;
    }
}
