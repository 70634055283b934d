/*
 * Module service that hands out an IRetrofit bound to a given base URL.
 */
package com.bytedance.ttgame.framework.module.network

import com.bytedance.ttgame.framework.module.spi.IService

interface IRetrofitService : IService {
    fun createNewRetrofit(baseUrl: String): IRetrofit
}
