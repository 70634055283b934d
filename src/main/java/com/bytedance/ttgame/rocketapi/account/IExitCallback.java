/*
 * Single-method callback invoked with no arguments on exit.
 */
package com.bytedance.ttgame.rocketapi.account;

/**
 * 退出 回调
 */
public interface IExitCallback {
    void onExit();
}
