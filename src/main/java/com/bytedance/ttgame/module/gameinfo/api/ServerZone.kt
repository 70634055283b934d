package com.bytedance.ttgame.module.gameinfo.api

import com.google.gson.annotations.SerializedName

/**
 * 包含多级服务器的信息
 */
data class ServerZone(
    /**
     * 大区ID
     */
    @SerializedName(value = "zone_id") val zoneId: Int = 0,

    /**
     * 大区名称
     */
    @SerializedName(value = "name") val name: String = "",

    /**
     * 大区附加信息。普通字符串类型
     */
    @SerializedName(value = "extra_info") val extraInfo: String = "",

    /**
     * 大区附加信息。kv类型
     */
    @SerializedName(value = "extra_kv") val extraKV: Map<String, String> = mapOf(),

    @SerializedName(value = "channel_id") val channelId: String = "",

    /**
     * 所属服务器列表
     */
    @SerializedName(value = "server_list") val serverList: List<ServerInfo> = listOf()
)
