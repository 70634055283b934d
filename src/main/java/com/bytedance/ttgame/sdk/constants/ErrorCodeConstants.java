/*
 * Integer constants for base-library initialization errors, all negative and numbered
 * consecutively from -901000 through -901004.
 */
package com.bytedance.ttgame.sdk.constants;

/**
 * 基础库初始化错误码
 */
public class ErrorCodeConstants {

    public static final int ERROR_INIT_OTHER = -901000;
    /**
     * do not has permission
     */
    public static final int ERROR_DO_NOT_HAS_PERMISSION = -901001;

    /**
     * 初始化超时
     */
    public static final int ERROR_INIT_TIMEOUT = -901002;

    /**
     * 没有网络
     */
    public static final int ERROR_NO_INTERNET = -901003;

    /**
     * 第一次初始化还在进行
     */
    public static final int ERROR_INIT_DOING = -901004;

}
