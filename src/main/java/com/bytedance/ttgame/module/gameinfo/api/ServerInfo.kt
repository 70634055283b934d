/*
 * Holds one server's data as parsed by Gson, binding each field to a snake_case JSON key; tags
 * nest ServerTag values and extraKV keeps arbitrary string pairs.
 */
package com.bytedance.ttgame.module.gameinfo.api

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin adds a no-arg constructor and absent keys keep these
 * values; unannotated time maps by its own name and alone is mutable.
 */
data class ServerInfo(
    @SerializedName("server_id")
    val serverId: String = "",
    @SerializedName("server_name")
    val serverName: String = "",
    @SerializedName("server_type")
    val serverType: Int = 0,
    @SerializedName("entry")
    val entry: String = "",
    @SerializedName("ping_addr")
    val pingAddr: String = "",
    @SerializedName("game_versions")
    val gameVersions: List<String> = listOf(),
    @SerializedName("op_status")
    val opStatus: Int = 0,
    @SerializedName("real_server_id")
    val realServerId: Int = 0,
    @SerializedName("is_merged")
    val isMerged: Boolean = false,
    @SerializedName("online_load")
    val onlineLoad: Int = 0,
    @SerializedName("extra_info")
    val extraInfo: String = "",
    @SerializedName("channels")
    val channels: List<String> = listOf(),
    @SerializedName("platforms")
    val platforms: List<String> = listOf(),
    @SerializedName("tags")
    val tags: List<ServerTag> = listOf(),
    @SerializedName("open_timestamp")
    val openTimestamp: Long = 0,
    @SerializedName("extra_kv")
    val extraKV: Map<String, String> = mapOf(),
    var time: Int = 0
)
