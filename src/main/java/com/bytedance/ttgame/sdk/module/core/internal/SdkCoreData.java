/*
 * Holds, in one process-wide instance, what init gathers for the rest of the SDK: the application
 * context, the parsed game and account configs, and the deviceOrCid init was given. The fields are
 * volatile because init writes the configs on a worker thread while the main thread and others
 * read them. Each field is null until its setter has run.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.sdk.module.account.AccountConfig;

/**
 * What init keeps for the whole SDK: the application context and the game's config.
 */
public class SdkCoreData {

    private static final SdkCoreData INSTANCE = new SdkCoreData();

    private volatile Context appContext;
    private volatile SdkConfig config;
    private volatile AccountConfig accountConfig;
    private volatile String deviceOrCid;

    public static SdkCoreData getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public void setConfig(SdkConfig config) {
        this.config = config;
    }

    public AccountConfig getAccountConfig() {
        return accountConfig;
    }

    public void setAccountConfig(AccountConfig accountConfig) {
        this.accountConfig = accountConfig;
    }

    public String getDeviceOrCid() {
        return deviceOrCid;
    }

    public void setDeviceOrCid(String deviceOrCid) {
        this.deviceOrCid = deviceOrCid;
    }
}
