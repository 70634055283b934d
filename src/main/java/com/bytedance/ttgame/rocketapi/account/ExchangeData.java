/*
 * Gson-mapped pair for the access_token and sdk_open_id JSON keys, kept through shrinking by
 * @Keep.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ExchangeData {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("sdk_open_id")
    public String sdkOpenId;
}
