/*
 * Declares one POST call that sends a Gson JsonObject as the request body to a fixed package path,
 * with a JSON Content-Type header, and returns the raw response string.
 */
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.Headers;
import com.bytedance.retrofit2.http.POST;
import com.google.gson.JsonObject;

public interface NewAuthRequestApi {

    String BASE_URL = "https://bridge.example/";

    String PACKAGE_PATH = "/src/server/v2/package";

    @Headers({"Content-Type:application/json"})
    @POST(PACKAGE_PATH)
    Call<String> requesAuthInfo(@Body JsonObject paramStr);
}
