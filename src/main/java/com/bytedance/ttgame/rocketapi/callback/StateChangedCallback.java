package com.bytedance.ttgame.rocketapi.callback;

/**
 * Called when the app moves between foreground and background.
 */
public interface StateChangedCallback {

    /**
     * @param isForeground 用户前台后台切换，true:用户切换到前台运行 false: 用户切换到后台运行
     */
    void stateChanged(boolean isForeground);
}
