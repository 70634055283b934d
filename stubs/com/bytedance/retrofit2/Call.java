/*
 * Stand-in for the call of the outside Retrofit-style HTTP library: one request, run at once
 * (execute) or on a worker thread with the callback on the main thread (enqueue).
 */
package com.bytedance.retrofit2;

import g.main.Response;
import g.main.RetrofitCallback;

/**
 * Retrofit's Call also has clone, isExecuted, isCanceled and request; this one does not.
 */
public interface Call<T> {
    Response<T> execute() throws Exception;

    void enqueue(RetrofitCallback<T> callback);

    void cancel();
}
