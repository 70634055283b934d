/*
 * Public-field holder pairing a token and an sdkOpenId with a GameUserInfo. toString nests the
 * GameUserInfo's own string.
 */
package com.bytedance.ttgame.rocketapi.account;

public class LatestUserInfo {
    public String       token;
    public String       sdkOpenId;
    public GameUserInfo gameUserInfo;

    @Override
    public String toString() {
        return "LatestUserInfo{" +
                "token='" + token + '\'' +
                ", sdkOpenId='" + sdkOpenId + '\'' +
                ", gameUserInfo=" + gameUserInfo +
                '}';
    }
}
