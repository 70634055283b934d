/*
 * Reports a minors-mode status request as success with an optional message, or as failure with a
 * code and text.
 */
package com.bytedance.ttgame.rocketapi.minors;

import androidx.annotation.Nullable;

/**
 * 青少年模式状态码回调
 */
public interface IMinorsCallback {

    void onSuccess(@Nullable String msg);

    void onFailed(int errorCode,  String errorMsg);
}
