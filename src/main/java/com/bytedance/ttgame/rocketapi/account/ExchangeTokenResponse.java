package com.bytedance.ttgame.rocketapi.account;

import com.google.gson.annotations.SerializedName;

public class ExchangeTokenResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ExchangeData data;
}
