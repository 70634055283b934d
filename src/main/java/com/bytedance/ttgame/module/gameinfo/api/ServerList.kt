/*
 * Wraps the zone_list JSON array as a list of ServerZone entries.
 */
package com.bytedance.ttgame.module.gameinfo.api

import com.google.gson.annotations.SerializedName

data class ServerList(
    @SerializedName("zone_list")
    val zoneList: List<ServerZone> = listOf()
)
