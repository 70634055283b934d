/*
 * Listener told of an account switch, with its UserInfoResult, or of logout.
 */
package com.bytedance.ttgame.rocketapi.account;

public interface IAccountStatusChangeListener {
    void onSwitchAccount(UserInfoResult userInfoResult);
    void onLogout();
}
