/*
 * Fetches game announcements from the SDK server. fetchNotices checks that game_language,
 * game_region and scene are present. It then builds a query from a timestamp, the platform, the
 * caller's entries and a fallback sdk_open_id, and sends it through a Retrofit instance made once
 * in the constructor. FetchCallback turns each reply into either onSuccess with the payload or
 * onFail with a NoticeFetchError that carries a code and message.
 */
package com.bytedance.ttgame.module.notice

import android.content.Context
import android.text.TextUtils
import com.bytedance.retrofit2.Call
import com.bytedance.ttgame.framework.module.network.IRetrofit
import com.bytedance.ttgame.framework.module.network.IRetrofitService
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.module.notice.api.INoticeService
import com.bytedance.ttgame.module.notice.api.NoticeFetchError
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig
import g.main.RetrofitCallback
import g.main.Response
import game_sdk.packers.rocket_sdk.R

open class NoticeService : INoticeService {

    companion object {
        /**
         * Code reported when the request fails in transport, paired with a localized message.
         */
        const val ERROR_NETWORK = -1
        private val ERROR_NETWORK_MSG_ID = R.string.gsdk_notice_notwork_unavailable

        @Suppress("MemberVisibilityCanBePrivate")
        fun getErrorNetworkMsgId(): Int {
            return ERROR_NETWORK_MSG_ID
        }

        /**
         * Code reported when a required entry is missing or empty in the caller's map.
         */
        const val ERROR_PARAM = -80001
    }

    var retrofit: IRetrofit

    /**
     * Throws a NullPointerException if no IRetrofitService is registered.
     */
    init {
        val retrofitService = ModuleManager.getService(IRetrofitService::class.java)
        retrofit = retrofitService!!.createNewRetrofit(ChannelConstants.GSDK_SERVER_URL)
    }

    override fun fetchNotices(
        context: Context,
        map: MutableMap<String, String>,
        callback: INoticeService.FetchNoticesCallback
    ) {
        // The required keys are checked in turn, and the first missing or empty one fails the call
        // before any request is made.
        val gameLanguage = map["game_language"]
        if (gameLanguage.isNullOrEmpty()) {
            callback.onFail(NoticeFetchError(ERROR_PARAM, context.resources.getString(R.string.gsdk_notice_param_error)))
            return
        }

        val gameRegion = map["game_region"]
        if (gameRegion.isNullOrEmpty()) {
            callback.onFail(NoticeFetchError(ERROR_PARAM, context.resources.getString(R.string.gsdk_notice_param_error)))
            return
        }

        val scene = map["scene"]
        if (scene.isNullOrEmpty()) {
            callback.onFail(NoticeFetchError(ERROR_PARAM, context.resources.getString(R.string.gsdk_notice_param_error)))
            return
        }

        val request = retrofit.create(Request::class.java)
        val requestParams = mutableMapOf<String, String>()
        requestParams["ts"] = System.currentTimeMillis().toString()
        requestParams["platform"] = "android"
        // Caller entries are added after ts and platform, so the caller can override both.
        requestParams.putAll(map)
        // A missing or empty sdk_open_id is filled from the SDK's unique id.
        if (TextUtils.isEmpty(requestParams["sdk_open_id"])) {
            val uniqueId = GameSdkConfig.getUniqueId()
            requestParams["sdk_open_id"] = uniqueId!!
        }
        request.fetchNotices(requestParams).enqueue(FetchCallback(callback, context))
    }

    class FetchCallback(
        private val callback: INoticeService.FetchNoticesCallback,
        private val context: Context
    ) : RetrofitCallback<FetchNoticesResponse> {
        override fun onResponse(
            call: Call<FetchNoticesResponse>?,
            response: Response<FetchNoticesResponse>?
        ) {
            // A 2xx reply whose body code is 0 succeeds. Any other body code goes to onFail with
            // the server's message.
            if (response?.isSuccessful == true) {
                val body = response.body()
                if (body!!.code == 0) {
                    callback.onSuccess(body.data)
                } else {
                    callback.onFail(NoticeFetchError(body.code, body.message))
                }
            } else {
                // Non-2xx replies report the HTTP status and reason phrase.
                val code = response!!.code()
                val msg = response.raw()!!.reason
                callback.onFail(NoticeFetchError(code, msg))
            }
        }

        /**
         * Transport failures map to ERROR_NETWORK with a localized message instead of the
         * exception text.
         */
        override fun onFailure(call: Call<FetchNoticesResponse>?, t: Throwable?) {
            val msg = context.resources.getString(getErrorNetworkMsgId())
            callback.onFail(NoticeFetchError(ERROR_NETWORK, msg))
            t?.printStackTrace()
        }
    }
}
