/*
 * Wraps the role_list JSON array, which defaults to an empty list when absent.
 */
package com.bytedance.ttgame.module.gameinfo.api

import com.google.gson.annotations.SerializedName

data class RoleList (
        @SerializedName("role_list")
        val roleList: List<Role>? = emptyList()
)
