/*
 * Retrofit declaration for GET /gsdk/announcement/list, which sends every map entry as a query
 * parameter.
 */
package com.bytedance.ttgame.module.notice

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.QueryMap

interface Request {

    @GET("/gsdk/announcement/list")
    fun fetchNotices(@QueryMap params: Map<String, String>): Call<FetchNoticesResponse>
}
