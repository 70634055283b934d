/*
 * Each call of createNewRetrofit wraps a new Retrofit, so every caller gets its own instance bound
 * to that base URL.
 */
package com.bytedance.ttgame.framework.module.network

import com.bytedance.retrofit2.Retrofit

class RetrofitService : IRetrofitService {
    override fun createNewRetrofit(baseUrl: String): IRetrofit = object : IRetrofit {
        private val retrofit = Retrofit(baseUrl)
        override fun <T> create(service: Class<T>): T = retrofit.create(service)
    }
}
