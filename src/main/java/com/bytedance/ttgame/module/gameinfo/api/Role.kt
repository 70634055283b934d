/*
 * Describes one game character, whose fields Gson fills from snake_case JSON keys, with
 * empty-string or zero defaults.
 */
package com.bytedance.ttgame.module.gameinfo.api

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults; level is text, not a number.
 */
data class Role(
        @SerializedName("role_id")
        val roleId: String = "",

        @SerializedName("name")
        val name: String = "",

        @SerializedName("level")
        val level: String = "",

        @SerializedName("server_name")
        val serverName: String = "",

        @SerializedName("real_server_id")
        val realServerId: Int = 0,

        @SerializedName("login_time")
        val loginTime: Long = 0,

        @SerializedName("avatar_url")
        val avatarUrl: String = "",

        // 角色职业
        @SerializedName("job")
        val job: String = "",

        @SerializedName("extra")
        val extra: String = ""
)
