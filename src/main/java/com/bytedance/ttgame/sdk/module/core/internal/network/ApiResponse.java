package com.bytedance.ttgame.sdk.module.core.internal.network;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply: code 0 and the data, or the code and message of the failure.
 */
public class ApiResponse<T> {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    /**
     * Null when the reply carries no data field.
     */
    @SerializedName("data")
    public T data;
}
