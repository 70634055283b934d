/*
 * Public holder for a status code, a message and whether the queried permission is granted.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.Keep;

@Keep
public class ChainPermissionResult {
    public int code;
    public String message;
    public boolean hasPermission;
}
