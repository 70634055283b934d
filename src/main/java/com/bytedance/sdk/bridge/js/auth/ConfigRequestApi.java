/*
 * Declares one GET call for configuration at a fixed path, sending each map entry as a query
 * parameter and returning the raw body string.
 */
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import java.util.Map;

public interface ConfigRequestApi {

    String HOST = "https://config.example";

    String CONFIG_PATH = "/client_auth/js_sdk/config/v1/";

    @GET(CONFIG_PATH)
    Call<String> getConfig(@QueryMap Map<String, String> params);
}
