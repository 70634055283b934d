/*
 * Holds a CD key exchange outcome, with Gson mapping the JSON keys code and message.
 */
package com.bytedance.ttgame.module.cdkey.api

import com.google.gson.annotations.SerializedName

data class CDkeyExchangeResult(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
