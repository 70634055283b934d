/*
 * Declares a GET on the payment goods endpoint that sends each map entry as a query parameter and
 * parses the reply into RocketGoods.
 */
package com.bytedance.ttgame.channel.pay.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;

import java.util.Map;

public interface IQueryProductApi {

    @GET("gsdk/payment/query_goods_with_activity")
    Call<RocketGoods> queryActivityGoods(@QueryMap Map<String, Object> params);

}
