/*
 * Main-thread callback that returns an sdkOpenId string, or an int code and a message on failure.
 */
package com.bytedance.ttgame.rocketapi.callback;

import androidx.annotation.MainThread;

public interface QuerySdkOpenIdCallback {
    @MainThread
    void onSuccess(String sdkOpenId);
    @MainThread
    void onFailed(int code, String msg);
}
