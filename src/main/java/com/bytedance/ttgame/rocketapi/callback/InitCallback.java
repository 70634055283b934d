/*
 * Initialization callback that takes an InitResult on success, or an int code and a message on
 * failure.
 */
package com.bytedance.ttgame.rocketapi.callback;

public interface InitCallback {
    void onSuccess(InitResult initResult);
    void onFailed(int code, String message);
}
