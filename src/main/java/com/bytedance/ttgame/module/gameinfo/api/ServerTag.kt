/*
 * Holds one server tag's integer value and name, parsed by Gson.
 */
package com.bytedance.ttgame.module.gameinfo.api

import com.google.gson.annotations.SerializedName

data class ServerTag(
    @SerializedName("value")
    val value: Int = 0,
    @SerializedName("name")
    val name: String = ""
)
