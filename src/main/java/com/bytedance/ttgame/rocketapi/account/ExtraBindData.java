/*
 * A Gson-mapped record of one bound platform account; each SerializedName key ties a field to the
 * server's JSON, so a field can be renamed without changing the JSON.
 */
package com.bytedance.ttgame.rocketapi.account;

import com.google.gson.annotations.SerializedName;

/**
 * One platform account bound to the user.
 */
public class ExtraBindData {
    @SerializedName("user_type")
    public int userType;
    @SerializedName("puid")
    public String puid;
    @SerializedName("nickname")
    public String nickname;

    @Override
    public String toString() {
        return "ExtraBindData{userType=" + userType + ", puid='" + puid + "', nickname='" + nickname + "'}";
    }
}
