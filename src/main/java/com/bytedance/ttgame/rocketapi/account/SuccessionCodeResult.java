package com.bytedance.ttgame.rocketapi.account;

import com.google.gson.annotations.SerializedName;

public class SuccessionCodeResult {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public SuccessionCodeInfo data;
}
