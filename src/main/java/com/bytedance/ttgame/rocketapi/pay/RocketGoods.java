/*
 * A server reply whose data is the list of goods, each read by Gson through its SerializedName
 * keys.
 */
package com.bytedance.ttgame.rocketapi.pay;

import com.bytedance.ttgame.sdk.module.core.internal.network.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's goods with the activity each one is in.
 */
public class RocketGoods extends ApiResponse<List<RocketGoods.Goods>> {

    /**
     * One entry of that list; the JSON keys below fill its fields.
     */
    public static class Goods {
        @SerializedName("product_id")
        public String productId;
        @SerializedName("amount")
        public long amount;
        @SerializedName("currency")
        public String currency;
        @SerializedName("activity")
        public String activity;
    }
}
