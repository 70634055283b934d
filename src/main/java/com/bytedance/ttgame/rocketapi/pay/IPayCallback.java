/*
 * Payment callback in which success and failure both carry the same result type and are marked to
 * run on the main thread.
 */
package com.bytedance.ttgame.rocketapi.pay;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

public interface IPayCallback<T> {

    @MainThread
    void onSuccess(@Nullable T result);

    @MainThread
    void onFailed(@Nullable T result);


}
