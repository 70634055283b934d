/*
 * API reply whose data holds one field, the sdk_open_id that Gson reads into sdkOpenId.
 */
package com.bytedance.ttgame.channel.account.pojo;

import com.bytedance.ttgame.sdk.module.core.internal.network.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class QuerySdkOpenIdResponse extends ApiResponse<QuerySdkOpenIdResponse.Data> {

    public static class Data {
        @SerializedName("sdk_open_id")
        public String sdkOpenId;
    }
}
