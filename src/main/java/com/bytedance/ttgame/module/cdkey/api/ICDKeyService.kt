/*
 * Declares the GM CD key service with two callback-based operations: redeeming a CD key and
 * exchanging a GM gift. Each reports success or failure through its own callback interface.
 */
package com.bytedance.ttgame.module.cdkey.api

import com.bytedance.ttgame.framework.module.spi.IService

/**
 *  功能描述: GM CDKey 服务
 */
interface ICDKeyService : IService {

    interface ExchangeCallback {
        fun onSuccess(data: GMGiftExchangeResult.DataBean?)
        fun onFailed(code: Int, errorMsg: String)
    }
    /**
     * Unlike ExchangeCallback, both branches here deliver a full CDkeyExchangeResult.
     */
    interface CDKeyExchangeCallback {
        fun onSuccess(cdkey: CDkeyExchangeResult)
        fun onFail(error: CDkeyExchangeResult)
    }


    fun cdkeyExchange(cdKeyInfo: CDKeyInfo, callback: CDKeyExchangeCallback?)

    /**
     * activity_id process_id 必须传
     */
    fun gmGiftExchange(param: GMUserInfo, callback: ExchangeCallback?)

}
