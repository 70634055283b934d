/*
 * API reply typed so that its data is a UserSdkData.
 */
package com.bytedance.ttgame.channel.account;

import com.bytedance.ttgame.sdk.module.core.internal.network.ApiResponse;

public class SdkUserInfo extends ApiResponse<UserSdkData> {
}
