/*
 * Retrofit GET declarations for the server list, the role list and both together: the first is
 * keyed by game version, the second by access token, the third by both.
 */
package com.bytedance.ttgame.module.gameinfo.impl

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.AddCommonParam
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query
import com.bytedance.ttgame.module.gameinfo.GameInfoResponse
import com.bytedance.ttgame.module.gameinfo.api.RoleList
import com.bytedance.ttgame.module.gameinfo.api.ServerList
import com.bytedance.ttgame.module.gameinfo.api.ServerRoleList

interface GameInfoApi {

    /** Only the servers that list gameVersion. */
    @GET("gsdk/game/server_list")
    fun serverList(@AddCommonParam addcommon: Boolean, @Query("game_version") gameVersion: String): Call<GameInfoResponse<ServerList>>

    /**
     * GameInfoService calls this only after a session token was found.
     */
    @GET("gsdk/game/role_list")
    fun roleList(@AddCommonParam addcommon: Boolean, @Query("access_token") accessToken: String): Call<GameInfoResponse<RoleList>>

    @GET("gsdk/game/server_role_list")
    fun serverRoleList(
        @AddCommonParam addcommon: Boolean, @Query("game_version") gameVersion: String,
        @Query("access_token") accessToken: String
    ): Call<GameInfoResponse<ServerRoleList>>
}
