/*
 * Sends CD key and GM gift requests with the current session's token through one CDKeyApi built at
 * construction. Both calls check their inputs first and answer missing ones locally, without a
 * request. Replies pass through reply, which maps a missing body or a JSON parse error to
 * RESPONSE_EXCEPTION and any other transport failure to NET_ERROR. Each method then decides
 * success from the server's code.
 */
package com.bytedance.ttgame.module.cdkey.impl

import com.bytedance.retrofit2.Call
import com.bytedance.ttgame.framework.module.network.IRetrofitService
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.module.cdkey.api.ACTIVITY_ID
import com.bytedance.ttgame.module.cdkey.api.CDKeyInfo
import com.bytedance.ttgame.module.cdkey.api.CDkeyExchangeResult
import com.bytedance.ttgame.module.cdkey.api.DEFICIENCY_ACCESSTOKEN
import com.bytedance.ttgame.module.cdkey.api.DEFICIENCY_ACCESSTOKEN_MSG
import com.bytedance.ttgame.module.cdkey.api.DEFICIENCY_ACTIVITY_ID
import com.bytedance.ttgame.module.cdkey.api.DEFICIENCY_PROCESS_ID
import com.bytedance.ttgame.module.cdkey.api.FIELD_DEFICIENCY
import com.bytedance.ttgame.module.cdkey.api.GMGiftExchangeResult
import com.bytedance.ttgame.module.cdkey.api.GMUserInfo
import com.bytedance.ttgame.module.cdkey.api.ICDKeyService
import com.bytedance.ttgame.module.cdkey.api.NET_ERROR
import com.bytedance.ttgame.module.cdkey.api.NOT_ACTIVITY
import com.bytedance.ttgame.module.cdkey.api.NOT_ACTIVITY_MSG
import com.bytedance.ttgame.module.cdkey.api.PROCESS_ID
import com.bytedance.ttgame.module.cdkey.api.RESPONSE_EXCEPTION
import com.bytedance.ttgame.module.cdkey.api.RESPONSE_EXCEPTION_MSG
import com.bytedance.ttgame.sdk.module.account.AccountManager
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants
import com.google.gson.JsonParseException
import g.main.Response
import g.main.RetrofitCallback

/**
 * Redeems CD keys and exchanges GM gifts for the logged-in account's role.
 */
class CDKeyService : ICDKeyService {

    /**
     * Built when the service is created; the !! throws at construction if no IRetrofitService can
     * be found.
     */
    private val api = ModuleManager.getService(IRetrofitService::class.java)!!
        .createNewRetrofit(ChannelConstants.GSDK_SERVER_URL).create(CDKeyApi::class.java)

    /** Calls back with the body, or with the code and message of a failure. */
    private fun <T> reply(ok: (T) -> Unit, failed: (Int, String) -> Unit) = object : RetrofitCallback<T> {
        // Only the presence of a body is checked. let returns Unit, which is never null, so failed
        // runs only when the response or its body is missing.
        override fun onResponse(call: Call<T>?, response: Response<T>?) {
            response?.body()?.let(ok) ?: failed(RESPONSE_EXCEPTION, RESPONSE_EXCEPTION_MSG)
        }

        override fun onFailure(call: Call<T>?, t: Throwable?) {
            // A JsonParseException means a body arrived but could not be read, so it is reported
            // like a missing body; anything else, a null throwable included (its text is "null"),
            // becomes NET_ERROR with the throwable's text.
            if (t is JsonParseException) failed(RESPONSE_EXCEPTION, RESPONSE_EXCEPTION_MSG) else failed(NET_ERROR, t.toString())
        }
    }

    override fun cdkeyExchange(cdKeyInfo: CDKeyInfo, callback: ICDKeyService.CDKeyExchangeCallback?) {
        // Without a session token nothing is sent, and the failure is DEFICIENCY_ACCESSTOKEN.
        val token = AccountManager.getSession()?.token
        if (token == null) {
            callback?.onFail(CDkeyExchangeResult(DEFICIENCY_ACCESSTOKEN, DEFICIENCY_ACCESSTOKEN_MSG))
            return
        }
        // A missing key, role or server becomes an empty string, so every value in the map is a
        // non-null string.
        val params = mapOf("access_token" to token, "cdkey" to (cdKeyInfo.cdkey ?: ""),
            "role_id" to (cdKeyInfo.role_id ?: ""), "server_id" to (cdKeyInfo.server_id ?: ""))
        // The server's code decides: 0 succeeds, any other code fails with the server's result
        // object as it is, and transport or parse failures get a new result with the local code
        // and message. A null callback still sends the request.
        api.exchange(true, params).enqueue(reply({
            if (it.code == 0) callback?.onSuccess(it) else callback?.onFail(it)
        }, { code, message -> callback?.onFail(CDkeyExchangeResult(code, message)) }))
    }

    override fun gmGiftExchange(param: GMUserInfo, callback: ICDKeyService.ExchangeCallback?) {
        val token = AccountManager.getSession()?.token
        when {
            // The checks run in order (activity id, then process id, then token), and only the
            // first gap is reported; e.g. with both ids empty only DEFICIENCY_ACTIVITY_ID is sent.
            param.activityId.isNullOrEmpty() -> callback?.onFailed(FIELD_DEFICIENCY, DEFICIENCY_ACTIVITY_ID)
            param.processId.isNullOrEmpty() -> callback?.onFailed(FIELD_DEFICIENCY, DEFICIENCY_PROCESS_ID)
            token == null -> callback?.onFailed(DEFICIENCY_ACCESSTOKEN, DEFICIENCY_ACCESSTOKEN_MSG)
            else -> {
                // Both ids are non-empty here. The other fields default to empty strings, and
                // from_h5 is "true" only when fromH5 is exactly true, so a null becomes "false".
                val params = mapOf(ACTIVITY_ID to param.activityId, PROCESS_ID to param.processId, "access_token" to token,
                    "server_id" to (param.serverId ?: ""), "role_id" to (param.roleID ?: ""),
                    "source" to (param.fromSource ?: ""), "from_h5" to (param.fromH5 == true).toString())
                api.giftExchange(true, params).enqueue(reply<GMGiftExchangeResult>({
                    // A non-zero code fails with that code and its message, with a null message
                    // sent as "". Code 0 with no data fails as NOT_ACTIVITY. Only code 0 with data
                    // reaches onSuccess, which gets the data alone.
                    when {
                        it.code != 0 -> callback?.onFailed(it.code, it.message ?: "")
                        it.data == null -> callback?.onFailed(NOT_ACTIVITY, NOT_ACTIVITY_MSG)
                        else -> callback?.onSuccess(it.data)
                    }
                }, { code, message -> callback?.onFailed(code, message) }))
            }
        }
    }
}
