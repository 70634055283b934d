/*
 * The location module's server reply, carrying a LocationBean as its data.
 */
package com.bytedance.ttgame.sdk.module.location.model;

import com.bytedance.ttgame.sdk.module.core.internal.network.ApiResponse;

public class BaseResponse extends ApiResponse<LocationBean> {
}
