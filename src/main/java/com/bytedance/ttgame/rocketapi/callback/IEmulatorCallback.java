/*
 * Main-thread callback. Its type parameter is named Boolean, which shadows java.lang.Boolean, so
 * any type argument fits.
 */
package com.bytedance.ttgame.rocketapi.callback;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;

@Keep
public interface IEmulatorCallback<Boolean> {
    @MainThread
    void onSuccess(Boolean aBoolean);
    @MainThread
    void onFailed(int eCode, String message);
}
