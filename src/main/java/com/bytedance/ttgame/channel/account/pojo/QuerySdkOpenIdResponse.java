package com.bytedance.ttgame.channel.account.pojo;

import com.google.gson.annotations.SerializedName;

public class QuerySdkOpenIdResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("sdk_open_id")
        public String sdkOpenId;
    }
}
