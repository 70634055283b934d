/*
 * Fetches server and role lists through one GameInfoApi and measures server latency with the
 * system ping. Every list call goes through reply, which turns a reply without a body, a non-zero
 * server code or a transport failure into a GameInfoError. Calls that need an account first get
 * the token from token, which itself reports the not-logged-in failure. Pinging runs on one new
 * thread and posts each server's result to the main looper.
 */
package com.bytedance.ttgame.module.gameinfo.impl

import android.os.Handler
import android.os.Looper
import com.bytedance.retrofit2.Call
import com.bytedance.ttgame.framework.module.network.IRetrofitService
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.module.gameinfo.GameInfoResponse
import com.bytedance.ttgame.module.gameinfo.api.ERROR_DEFAULT_MESSAGE
import com.bytedance.ttgame.module.gameinfo.api.ERROR_IP_EMPTY_MESSAGE
import com.bytedance.ttgame.module.gameinfo.api.ERROR_PING_IP_EMPTY
import com.bytedance.ttgame.module.gameinfo.api.ERROR_PING_TIMEOUT
import com.bytedance.ttgame.module.gameinfo.api.GameInfoError
import com.bytedance.ttgame.module.gameinfo.api.IGameInfoService
import com.bytedance.ttgame.module.gameinfo.api.IPingServerCallback
import com.bytedance.ttgame.module.gameinfo.api.RoleList
import com.bytedance.ttgame.module.gameinfo.api.ServerInfo
import com.bytedance.ttgame.module.gameinfo.api.ServerList
import com.bytedance.ttgame.module.gameinfo.api.ServerRoleList
import com.bytedance.ttgame.sdk.module.account.AccountManager
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants
import com.bytedance.ttgame.sdk.module.core.internal.network.ApiCallback
import com.bytedance.ttgame.sdk.module.utils.PingUtils
import g.main.Response
import g.main.RetrofitCallback

/**
 * Server and role lists from the server, and the ping of each server.
 */
class GameInfoService : IGameInfoService {

    companion object {
        /**
         * Passed to PingUtils as the timeout of every server ping, with a count of one.
         */
        private const val PING_TIMEOUT_SECONDS = 2
    }

    /**
     * Created with the service; the !! throws at construction if no IRetrofitService can be found.
     */
    private val api = ModuleManager.getService(IRetrofitService::class.java)!!
        .createNewRetrofit(ChannelConstants.GSDK_SERVER_URL).create(GameInfoApi::class.java)

    private fun <T> reply(callback: IGameInfoService.GetGameInfoCallback<T>?) = object : RetrofitCallback<GameInfoResponse<T>> {
        override fun onResponse(call: Call<GameInfoResponse<T>>?, response: Response<GameInfoResponse<T>>?) {
            val body = response?.body()
            when {
                // Without a body, the HTTP status code and reason are reported, both null when the
                // response itself is null.
                body == null -> callback?.onFail(GameInfoError(response?.code(), response?.reason))
                // Only server code 0 succeeds and hands over data; any other code fails with the
                // server's own code and message.
                body.code == 0 -> callback?.onSuccess(body.data)
                else -> callback?.onFail(GameInfoError(body.code, body.message))
            }
        }

        override fun onFailure(call: Call<GameInfoResponse<T>>?, t: Throwable?) {
            // A transport failure uses ApiCallback's network error code with the throwable's text,
            // which is "null" when there is none.
            callback?.onFail(GameInfoError(ApiCallback.ERROR_NETWORK, t.toString()))
        }
    }

    /**
     * Returns the session token, or null after onFail has already been called with
     * ERROR_NOT_LOGIN, so callers just skip the request on null.
     */
    private fun <T> token(callback: IGameInfoService.GetGameInfoCallback<T>?): String? =
        AccountManager.getSession()?.token.also {
            if (it == null) callback?.onFail(GameInfoError(AccountManager.ERROR_NOT_LOGIN, "not logged in"))
        }

    override fun getServerList(gameVersion: String?, callback: IGameInfoService.GetGameInfoCallback<ServerList>?) {
        // The server list needs no login, and a null version is sent as an empty string.
        api.serverList(true, gameVersion ?: "").enqueue(reply(callback))
    }

    override fun getRoleList(callback: IGameInfoService.GetGameInfoCallback<RoleList>?) {
        token(callback)?.let { api.roleList(true, it).enqueue(reply(callback)) }
    }

    override fun getServerAndRoleList(gameVersion: String?, callback: IGameInfoService.GetGameInfoCallback<ServerRoleList>?) {
        token(callback)?.let { api.serverRoleList(true, gameVersion ?: "", it).enqueue(reply(callback)) }
    }

    /** Pings each server on a worker thread; each result comes on the main thread, the last with finish. */
    override fun pingServerList(serverList: List<ServerInfo>?, callback: IPingServerCallback?) {
        // A null list returns without any callback. An empty list starts a thread that posts
        // nothing, so finish is never signalled.
        val servers = serverList ?: return
        val main = Handler(Looper.getMainLooper())
        // One thread pings the servers one after another, so each result waits for all earlier
        // pings.
        Thread {
            servers.forEachIndexed { index, server ->
                val rtt = if (server.pingAddr.isEmpty()) null else PingUtils.rtt(pingMethod(server.pingAddr, 1, PING_TIMEOUT_SECONDS))
                // Index 1 of the rtt figures (the slot NetDiagnoseService stores as avgDelay)
                // becomes the server's time, and -1 marks a server with no figure.
                server.time = rtt?.get(1)?.toInt() ?: -1
                // An empty address takes precedence over a timeout; success is code 0 with the
                // message "success".
                val error = when {
                    server.pingAddr.isEmpty() -> GameInfoError(ERROR_PING_IP_EMPTY, ERROR_IP_EMPTY_MESSAGE)
                    rtt == null -> GameInfoError(ERROR_PING_TIMEOUT, ERROR_DEFAULT_MESSAGE)
                    else -> GameInfoError(0, "success")
                }
                // server.time is written on the worker thread before the post. The finish flag is
                // true only for the last index, e.g. with 3 servers only the post for index 2
                // carries it.
                main.post { callback?.onUpdatePing(server, error, index == servers.size - 1) }
            }
        }.start()
    }

    /**
     * Returns the output text of PingUtils.ping unchanged.
     */
    override fun pingMethod(domain: String, count: Int, timeout: Int): String = PingUtils.ping(domain, count, timeout)
}
