/*
 * Declares the account endpoints as relative paths that resolve against the base URL the client is
 * built with. Login, logout and token exchange post form-encoded field maps, while the open-id
 * lookup is a GET that takes the access token and user id as query parameters. Every method's
 * first argument is a boolean marked AddCommonParam, which the caller sets on each call.
 */
package com.bytedance.ttgame.channel.account.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.ttgame.channel.account.SdkUserInfo;
import com.bytedance.ttgame.channel.account.pojo.QuerySdkOpenIdResponse;
import com.bytedance.ttgame.rocketapi.account.ExchangeTokenResponse;

import java.util.Map;

public interface LoginApi {

    @FormUrlEncoded
    @POST("gsdk/account/login")
    Call<SdkUserInfo> login(@AddCommonParam boolean addcommon, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gsdk/account/logout")
    Call<SdkUserInfo> logout(@AddCommonParam boolean addcommon, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gsdk/account/exchange_token")
    Call<ExchangeTokenResponse> exchangeAccessToken(@AddCommonParam boolean addcommon, @FieldMap Map<String, Object> params);

    /**
     * Sends no body, and because user_id is a primitive long it is always present in the query.
     */
    @GET("gsdk/account/query_open_id")
    Call<QuerySdkOpenIdResponse> querySdkOpenIdByUserId(@AddCommonParam boolean addcommon, @Query("access_token") String access_token,@Query("user_id") long user_id);
}
