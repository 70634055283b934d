/*
 * Main-thread callback that delivers a LatestUserInfo and has no separate failure method.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.MainThread;

public interface ILoginInfoCallback {
    @MainThread
    void onResult(LatestUserInfo userInfo);
}
