package com.bytedance.ttgame.channel.account;

import com.google.gson.annotations.SerializedName;

public class SdkUserInfo {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public UserSdkData data;
}
