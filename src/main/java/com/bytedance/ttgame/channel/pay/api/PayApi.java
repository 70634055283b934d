/*
 * Retrofit declaration of the form-encoded POST that PayManager sends before any store purchase;
 * its reply data is a string map, read for order_id.
 */
package com.bytedance.ttgame.channel.pay.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.ttgame.sdk.module.core.internal.network.ApiResponse;

import java.util.Map;

public interface PayApi {

    /**
     * Creates the game order for the logged-in account; data holds order_id.
     */
    @FormUrlEncoded
    @POST("gsdk/payment/create_order")
    Call<ApiResponse<Map<String, String>>> createOrder(@AddCommonParam boolean addcommon, @FieldMap Map<String, Object> params);
}
