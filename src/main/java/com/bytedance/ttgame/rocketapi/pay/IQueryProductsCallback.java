/*
 * Receives the product list from a product query, or an error code and message.
 */
package com.bytedance.ttgame.rocketapi.pay;

import java.util.List;

public interface IQueryProductsCallback {

    void onSuccess(List<RocketProductInfo> succProducts);

    void onFailed(int errorCode, String errorMsg);
}
