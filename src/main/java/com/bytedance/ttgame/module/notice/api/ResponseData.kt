package com.bytedance.ttgame.module.notice.api

import com.google.gson.annotations.SerializedName

/**
 * The notices the server has for the language, region and scene asked for.
 */
data class ResponseData(
    @SerializedName("list") val list: List<Notice> = listOf()
) {
    /**
     * Every field has a default, so a no-argument constructor exists and Gson leaves absent keys
     * at "".
     */
    data class Notice(
        @SerializedName("id") val id: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("content") val content: String = ""
    )
}
