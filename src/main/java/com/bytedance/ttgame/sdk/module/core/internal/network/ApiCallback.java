package com.bytedance.ttgame.sdk.module.core.internal.network;

import com.bytedance.retrofit2.Call;

import g.main.Response;
import g.main.RetrofitCallback;

import java.util.function.Consumer;

/**
 * Hands an ApiResponse on: the reply when its code is 0, else its code and message; an HTTP
 * failure as its status and reason, and no reply at all as ERROR_NETWORK.
 */
public final class ApiCallback<T extends ApiResponse<?>> implements RetrofitCallback<T> {

    /**
     * Negative, so it never matches an HTTP status from onResponse.
     */
    public static final int ERROR_NETWORK = -1;

    public interface Failure {
        void onFailed(int code, String message);
    }

    private final Consumer<T> success;
    private final Failure failure;

    public ApiCallback(Consumer<T> success, Failure failure) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // With no body, the HTTP status and reason are all there is to report.
        if (body == null) {
            failure.onFailed(response.code(), response.getReason());
        } else if (body.code != 0) {
            failure.onFailed(body.code, body.message);
        } else {
            success.accept(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // String.valueOf turns a null throwable into "null" instead of throwing.
        failure.onFailed(ERROR_NETWORK, String.valueOf(t));
    }
}
