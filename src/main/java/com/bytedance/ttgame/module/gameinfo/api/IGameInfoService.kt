package com.bytedance.ttgame.module.gameinfo.api

import com.bytedance.ttgame.framework.module.spi.IService

/**
 * Every callback parameter is nullable, so a caller may pass null when it does not need the
 * result.
 */
interface IGameInfoService : IService {

    /**
     * 获取服务器列表，入参是游戏版本号
     * */
    fun getServerList(gameVersion: String?, callback: GetGameInfoCallback<ServerList>?)

    /**
     * 获取角色列表
     */
    fun getRoleList(callback: GetGameInfoCallback<RoleList>?)

    /**
     * 获取服务器列表 + 角色列表，入参是游戏版本号
     */
    fun getServerAndRoleList(gameVersion: String?, callback: GetGameInfoCallback<ServerRoleList>?)

    /**
     * 计算延迟
     * 结果通过callback 回调，回调可能会被调用多次，每次调用都会返回一个serverinfo
     * 当finish为true的时候回调结束
     *
     * @param serverList 需要计算延迟的服务器列表
     * @param callback 回调
     */
    fun pingServerList(serverList: List<ServerInfo>?, callback: IPingServerCallback?)

    /**
     * 对指定域名执行ping
     *
     * @param domain 域名
     * @param count 次数
     * @param timeout 超时
     * @return ping结果
     */
    fun pingMethod(domain: String, count: Int, timeout: Int): String

    /**
     * onSuccess may receive a null payload, so a success call alone does not guarantee data.
     */
    interface GetGameInfoCallback<T> {
        fun onSuccess(gameInfo: T?)
        /**
         * The error passed to onFail is nullable, so read code and message defensively.
         */
        fun onFail(error: GameInfoError?)
    }
}
