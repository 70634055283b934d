/*
 * Login or registration callback whose success and failure methods both take a nullable T and are
 * marked for the main thread.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

/**
 * 登录/注册回调，常用，提供给用户一个统一的登录/注册回调。
 */
public interface IAccountCallback<T> {
    @MainThread
    void onSuccess(@Nullable T t);
    @MainThread
    void onFailed(@Nullable T t);
}
