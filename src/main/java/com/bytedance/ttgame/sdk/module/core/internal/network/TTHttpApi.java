/*
 * Declares raw HTTP calls for the network layer with the bytedance retrofit2 annotations; each
 * method takes the full URL per call plus a header list and returns a Call<String>, leaving the
 * caller to run it and parse the text body.
 */
package com.bytedance.ttgame.sdk.module.core.internal.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;

import g.main.amr;
import g.main.ang;

import java.util.List;
import java.util.Map;

public interface TTHttpApi {

    /**
     * withCommonParams switches common parameters on or off for this request; commonParams entries
     * are sent as query parameters.
     */
    @GET
    Call<String> get(@AddCommonParam boolean withCommonParams, @Url String url,
                     @QueryMap(encode = true) Map<String, String> commonParams, @HeaderList List<amr> requestHeaders,
                     @ExtraInfo Object extraInfo);

    /**
     * Sends each map entry as one form field.
     */
    @FormUrlEncoded
    @POST
    Call<String> doPost(@Url String url, @HeaderList List<amr> headerList,
                        @FieldMap Map<String, String> map);

    @POST
    Call<String> doPost(@Url String url, @HeaderList List<amr> headerList, @Body ang body);

    @POST
    Call<String> doPost(@Url String url, @HeaderList List<amr> headerList, @Body ang body, @AddCommonParam boolean withCommonParams);
}
