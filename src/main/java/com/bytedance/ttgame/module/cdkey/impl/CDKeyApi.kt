/*
 * Retrofit declarations of the two form-encoded POST endpoints that CDKeyService uses, CD key
 * redemption and GM gift exchange. Both take field maps of non-null strings along with the
 * addcommon flag.
 */
package com.bytedance.ttgame.module.cdkey.impl

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.AddCommonParam
import com.bytedance.retrofit2.http.FieldMap
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.POST
import com.bytedance.ttgame.module.cdkey.api.CDkeyExchangeResult
import com.bytedance.ttgame.module.cdkey.api.GMGiftExchangeResult

interface CDKeyApi {

    @FormUrlEncoded
    @POST("gsdk/cdkey/exchange")
    fun exchange(@AddCommonParam addcommon: Boolean, @FieldMap params: Map<String, String>): Call<CDkeyExchangeResult>

    @FormUrlEncoded
    @POST("gsdk/gift/exchange")
    fun giftExchange(@AddCommonParam addcommon: Boolean, @FieldMap params: Map<String, String>): Call<GMGiftExchangeResult>
}
