package com.bytedance.ttgame.sdk.module.core.internal;

import com.bytedance.ttgame.core.BuildConfig;

/**
 * The URL is read once, when this class loads; setting the property later changes nothing.
 */
public class ChannelConstants {

    /**
     * The SDK's server: BuildConfig.SERVER_URL, unless the system property gsdk.server.url names
     * another one.
     */
    public static final String GSDK_SERVER_URL = System.getProperty("gsdk.server.url", BuildConfig.SERVER_URL);
}
