/*
 * Real-name status that Gson maps from the JSON keys has_realname and age. @Keep stops these
 * fields from being renamed.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RealNameResult {

    @SerializedName("has_realname")
    public boolean hasRealName;

    @SerializedName("age")
    public int age;

}
