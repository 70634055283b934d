/*
 * Main-thread callbacks for the age gate: the result, or a failure code and message.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.MainThread;

public interface IAgeGateCallback {
    @MainThread
    void onSuccess(AgeGateResult result);

    @MainThread
    void onFailed(int code, String message);
}
