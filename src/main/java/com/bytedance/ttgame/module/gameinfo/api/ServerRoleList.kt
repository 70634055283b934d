/*
 * Parses zone_list into serverList and role_list into roleList, each empty when its key is absent.
 */
package com.bytedance.ttgame.module.gameinfo.api

import com.google.gson.annotations.SerializedName

data class ServerRoleList(
    @SerializedName("zone_list")
    val serverList: List<ServerZone> = listOf(),
    // 角色列表
    @SerializedName("role_list")
    val roleList: List<Role> = listOf()
)
