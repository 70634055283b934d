package com.bytedance.ttgame.framework.module.network

/**
 * Makes the implementation of a Retrofit interface bound to one base URL.
 */
interface IRetrofit {
    /**
     * Calls of the returned object go to the base URL this IRetrofit was made for.
     */
    fun <T> create(service: Class<T>): T
}
