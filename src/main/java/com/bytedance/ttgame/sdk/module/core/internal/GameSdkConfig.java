package com.bytedance.ttgame.sdk.module.core.internal;

import com.bytedance.ttgame.framework.module.applog.AppLogContext;

public class GameSdkConfig {

    /**
     * What identifies this install to the server: the device id the app log registered.
     */
    public static String getUniqueId() {
        // The same id getDeviceID returns, so the two always agree.
        return AppLogContext.getInstance().getServerDeviceId();
    }
}
