/*
 * Requests location by IP: one GET to a path resolved against the client's base URL, with
 * language, IP and strategy version as query parameters.
 */
package com.bytedance.ttgame.sdk.module.location.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.ttgame.sdk.module.location.model.BaseResponse;

/**
 * 通过ip获取地理位置
 */
public interface LocationIpApi {
    @GET("gsdk/misc/location/ipinfo")
    Call<BaseResponse> getLocationByIp(
            @Query("ISOLanguage") String language,
            @Query("IP") String ip,
            @Query("StrategyVersion") int strategyVersion
    );
}
