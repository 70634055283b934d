/*
 * The reply envelope whose data holds SuccessionCodeInfo from the succession endpoints.
 */
package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.sdk.module.core.internal.network.ApiResponse;

public class SuccessionCodeResult extends ApiResponse<SuccessionCodeInfo> {
}
