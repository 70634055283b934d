/*
 * Gson-mapped reply holding a numeric code and a message, where isSuccess treats only code 0 as
 * success.
 */
package com.bytedance.ttgame.channel.account.pojo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class VerifyResponse {

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;

    public boolean isSuccess() {
        return this.code == 0;
    }

}
