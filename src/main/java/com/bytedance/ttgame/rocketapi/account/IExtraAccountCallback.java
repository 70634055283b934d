/*
 * Callback for extra account actions. Success and failure both take a nullable T on the main
 * thread.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

/**
 * 额外行为回调
 */
public interface IExtraAccountCallback<T> {
    @MainThread
    void onSuccess(@Nullable T t);
    @MainThread
    void onFailed(@Nullable T t);
}
