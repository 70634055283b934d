/*
 * Declares the identity verification call: a form-encoded POST of string fields with a per-call
 * AddCommonParam flag, whose reply is parsed into a VerifyResponse.
 */
package com.bytedance.ttgame.channel.account.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.ttgame.channel.account.pojo.VerifyResponse;

import java.util.Map;

public interface RealNameApi {

    @FormUrlEncoded
    @POST("gsdk/identity/verify")
    Call<VerifyResponse> realNameVerify(@AddCommonParam boolean addcommon, @FieldMap Map<String, String> params);
}
