/*
 * Account-switch callback with success, failure and logout outcomes, each given a nullable T on
 * the main thread.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

/**
 * 切换 登录回调
 */
public interface ISwitchCallback<T> {
    @MainThread
    void onSuccess(@Nullable T t);
    @MainThread
    void onFailed(@Nullable T t);
    @MainThread
    void onLogout(@Nullable T t);
}
