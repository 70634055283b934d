/*
 * Runs payments and product queries over Retrofit interfaces that all come from one instance bound
 * to the SDK server URL. A pay call checks the session, creates an order on the server, then asks
 * the store interface to purchase that order. Every pay outcome, early rejections included, goes
 * through report, which stamps the result and fans it out. Preregister awards also go through
 * report, while goods and product queries skip it and answer their callbacks directly.
 */
package com.bytedance.ttgame.channel.pay;

import com.bytedance.ttgame.channel.pay.api.IQueryProductApi;
import com.bytedance.ttgame.channel.pay.api.PayApi;
import com.bytedance.ttgame.framework.module.network.IRetrofit;
import com.bytedance.ttgame.framework.module.network.IRetrofitService;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.IQueryProductsCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.sdk.module.core.internal.network.ApiCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import billing.StoreApi;

/**
 * Pay: the order is created on the server for the logged-in account, then paid in the store.
 */
public class PayManager {

    private final IQueryProductApi goodsApi;
    private final PayApi payApi;
    private final StoreApi store;
    /**
     * CopyOnWriteArrayList lets registerExtraPayCallback add callbacks while report is iterating,
     * with each report walking a snapshot; callbacks are never removed, and a callback registered
     * twice is called twice.
     */
    private final List<IPayCallback<RocketPayResult>> extraCallbacks = new CopyOnWriteArrayList<>();

    public PayManager() {
        // The result of getService is dereferenced at once, so the retrofit service must be
        // registered or discoverable before a PayManager is built.
        IRetrofit retrofit = ModuleManager.INSTANCE.getService(IRetrofitService.class)
                .createNewRetrofit(ChannelConstants.GSDK_SERVER_URL);
        goodsApi = retrofit.create(IQueryProductApi.class);
        payApi = retrofit.create(PayApi.class);
        store = retrofit.create(StoreApi.class);
    }

    public void registerExtraPayCallback(IPayCallback<RocketPayResult> callback) {
        extraCallbacks.add(callback);
    }

    /** Hands the outcome to the caller and to every extra pay callback. */
    private void report(RocketPayInfo info, String orderId, RocketPayResult result, IPayCallback<RocketPayResult> callback) {
        // Every result carries the product id; the game order id is set only once the server has
        // created an order, so early failures carry none.
        result.setGameProductId(info.getProductId());
        if (orderId != null) {
            result.setGameOrderId(orderId);
        }
        // An sdk code of 0 is the only success; any other code sends onFailed to every listener.
        boolean success = result.getSdkCode() == 0;
        // Extra callbacks hear the outcome before the caller's callback; an exception thrown by
        // one of them stops the remaining ones and the caller's callback.
        for (IPayCallback<RocketPayResult> each : extraCallbacks) {
            if (success) {
                each.onSuccess(result);
            } else {
                each.onFailed(result);
            }
        }
        if (success) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(result);
        }
    }

    public void pay(LatestUserInfo session, RocketPayInfo info, IPayCallback<RocketPayResult> callback) {
        // A null session fails as ERROR_CREATE_ORDER without any network call.
        if (session == null) {
            report(info, null, RocketPayResult.newRocketErrorPayResult(RocketPayResult.ERROR_CREATE_ORDER, "not logged in"), callback);
            return;
        }
        // Guests are refused before any order exists.
        if (session.gameUserInfo.isGuest) {
            report(info, null, RocketPayResult.newRocketErrorPayResult(RocketPayResult.ERROR_VISITOR_NOT_ALLOW_PAY,
                    "a guest may not pay"), callback);
            return;
        }
        // The order is tied to the account by its token and sdk_open_id, and to the role, server
        // and price chosen in info.
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", session.token);
        params.put("sdk_open_id", session.sdkOpenId);
        params.put("product_id", info.getProductId());
        params.put("amount", info.getAmount());
        params.put("currency", info.getCurrency());
        params.put("role_id", info.getRoleId());
        params.put("role_name", info.getRoleName());
        params.put("server_id", info.getServerId());
        params.put("extra_info", info.getExtraInfo());
        // Order creation comes first; if it fails, the server code and message are joined into
        // ERROR_CREATE_ORDER's message, e.g. code 5 with "busy" becomes "5 busy".
        payApi.createOrder(true, params).enqueue(new ApiCallback<>(order -> {
            // The server's order id links the store purchase to this order and is stamped into the
            // result on both store outcomes below.
            String orderId = order.data.get("order_id");
            Map<String, Object> purchase = new HashMap<>();
            purchase.put("order_id", orderId);
            purchase.put("product_id", info.getProductId());
            // The store purchase runs only after the order exists; a store failure reports a
            // channel error with the store's code and message, a success a plain success result.
            store.purchase(purchase).enqueue(new ApiCallback<>(
                    paid -> report(info, orderId, RocketPayResult.newSuccessPayResult(), callback),
                    (code, message) -> report(info, orderId, RocketPayResult.newChannelErrorPayResult(code, message), callback)));
        }, (code, message) -> report(info, null, RocketPayResult.newRocketErrorPayResult(RocketPayResult.ERROR_CREATE_ORDER,
                code + " " + message), callback)));
    }

    /** The store's award for a preregistered product; none granted is ERROR_NO_PREREGISTER_AWARD. */
    public void receivePreregisterAwards(RocketPayInfo info, IPayCallback<RocketPayResult> callback) {
        // Only the product id is sent, and there is no session check.
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", info.getProductId());
        // The store's own failure code is dropped and only its message kept; orderId is null, so
        // no game order id is set.
        store.preregisterAward(params).enqueue(new ApiCallback<>(
                award -> report(info, null, RocketPayResult.newSuccessPayResult(), callback),
                (code, message) -> report(info, null, RocketPayResult.newChannelErrorPayResult(
                        RocketPayResult.ERROR_NO_PREREGISTER_AWARD, message), callback)));
    }

    /**
     * Missing role or server ids are sent as empty strings, and sdk_open_id is added only with a
     * session, so goods can be queried while logged out.
     */
    public void queryGoods(LatestUserInfo session, QueryGoodsParams goodsParams, IPayCallback<RocketGoods> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("role_id", goodsParams.roleId == null ? "" : goodsParams.roleId);
        params.put("server_id", goodsParams.serverId == null ? "" : goodsParams.serverId);
        if (session != null) {
            params.put("sdk_open_id", session.sdkOpenId);
        }
        // A failure is wrapped in a fresh RocketGoods carrying the code and message, because the
        // callback takes RocketGoods on both paths; extra pay callbacks are not told.
        goodsApi.queryActivityGoods(params).enqueue(new ApiCallback<>(callback::onSuccess, (code, message) -> {
            RocketGoods failure = new RocketGoods();
            failure.code = code;
            failure.message = message;
            callback.onFailed(failure);
        }));
    }

    /**
     * Product ids go as one comma-joined string, e.g. ["a", "b"] becomes "a,b", and an empty list
     * sends an empty string; a failure's code and message go straight to the callback.
     */
    public void queryProducts(List<String> productIds, IQueryProductsCallback callback) {
        store.products(String.join(",", productIds))
                .enqueue(new ApiCallback<>(reply -> callback.onSuccess(reply.data), callback::onFailed));
    }
}
