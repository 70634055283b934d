/*
 * Pairs an access token with an ExtraData. getToken and setToken read and write the accessToken
 * field.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.NonNull;

public class UserInfo {

    private String accessToken;
    private ExtraData extraData;

    /**
     * accessToken is separate from ExtraData's own token field, so setting one leaves the other
     * unchanged.
     */
    public String getToken() {
        return accessToken;
    }

    public void setToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    public void setExtraData(ExtraData extraData) {
        this.extraData = extraData;
    }

    @NonNull
    @Override
    public String toString() {
        return "UserInfo{" +
                "accessToken='" + accessToken + '\'' +
                ", extraData=" + extraData +
                '}';
    }
}
