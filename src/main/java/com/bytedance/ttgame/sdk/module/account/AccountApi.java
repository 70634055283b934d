/*
 * Declares the Retrofit endpoints under gsdk/account and gsdk/minors that AccountManager calls.
 * Every method takes addcommon through AddCommonParam, and AccountManager passes true each time.
 * GET endpoints take the access token as a query parameter. Form POST endpoints take a field map
 * that the caller fills with access_token, where the endpoint needs it, and with the call's own
 * keys.
 */
package com.bytedance.ttgame.sdk.module.account;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.ttgame.channel.account.SdkUserInfo;
import com.bytedance.ttgame.rocketapi.account.GameUserInfo;
import com.bytedance.ttgame.rocketapi.account.RealNameResult;
import com.bytedance.ttgame.rocketapi.account.SuccessionCodeResult;
import com.bytedance.ttgame.sdk.module.core.internal.network.ApiResponse;

import java.util.Map;

/**
 * Account endpoints beside LoginApi: the user's details, bindings, succession and activation
 * codes, real name and minors limits.
 */
public interface AccountApi {

    /**
     * Returns the user's details for a token; AccountManager calls it right after each login to
     * fill the account it keeps.
     */
    @GET("gsdk/account/user_info")
    Call<ApiResponse<GameUserInfo>> userInfo(@AddCommonParam boolean addcommon, @Query("access_token") String accessToken);

    /**
     * bind_type names the platform; force 1 moves a platform account that belongs to another user.
     */
    @FormUrlEncoded
    @POST("gsdk/account/bind")
    Call<ApiResponse<GameUserInfo>> bind(@AddCommonParam boolean addcommon, @FieldMap Map<String, Object> params);

    /**
     * AccountManager sends access_token and bind_type here, and the reply's user details replace
     * the session's.
     */
    @FormUrlEncoded
    @POST("gsdk/account/unbind")
    Call<ApiResponse<GameUserInfo>> unbind(@AddCommonParam boolean addcommon, @FieldMap Map<String, Object> params);

    /**
     * The params carry access_token and extra_data; AccountManager sends an empty string when
     * extra_data is null.
     */
    @FormUrlEncoded
    @POST("gsdk/account/succession/create")
    Call<SuccessionCodeResult> createSuccessionCode(@AddCommonParam boolean addcommon, @FieldMap Map<String, Object> params);

    @GET("gsdk/account/succession/query")
    Call<SuccessionCodeResult> querySuccessionCode(@AddCommonParam boolean addcommon, @Query("access_token") String accessToken);

    /**
     * The params carry access_token and the new succession_code.
     */
    @FormUrlEncoded
    @POST("gsdk/account/succession/change")
    Call<SuccessionCodeResult> changeSuccessionCode(@AddCommonParam boolean addcommon, @FieldMap Map<String, Object> params);

    /**
     * Takes succession_id and succession_code with no access token; the reply is handled as a
     * login.
     */
    @FormUrlEncoded
    @POST("gsdk/account/succession/login")
    Call<SdkUserInfo> loginWithSuccessionCode(@AddCommonParam boolean addcommon, @FieldMap Map<String, Object> params);

    /**
     * Takes only activation_code; the reply is handled as a login.
     */
    @FormUrlEncoded
    @POST("gsdk/account/activation/verify")
    Call<SdkUserInfo> verifyActivationCode(@AddCommonParam boolean addcommon, @FieldMap Map<String, Object> params);

    @GET("gsdk/account/realname/info")
    Call<ApiResponse<RealNameResult>> realNameInfo(@AddCommonParam boolean addcommon, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("gsdk/minors/limit/set")
    Call<ApiResponse<String>> setMinorLimit(@AddCommonParam boolean addcommon, @FieldMap Map<String, Object> params);

    /**
     * Unlike setMinorLimit, which sends both as form fields, this endpoint takes the app id and
     * token as query parameters.
     */
    @GET("gsdk/minors/limit/get")
    Call<ApiResponse<String>> getMinorLimit(@AddCommonParam boolean addcommon, @Query("app_id") String appId,
                                            @Query("access_token") String accessToken);
}
