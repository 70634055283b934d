/*
 * Gson-mapped SDK configuration with flags, identifiers, activity names, timing values and channel
 * settings, each bound to a snake_case key. Keep keeps the fields under their names for
 * reflection. Two helpers derive the channel ids used by other code. getChannelOp maps the app-log
 * channel onto the overseas channel id and returns any other channel unchanged. getPayChannelOp
 * uses an explicit payChannel when one is set and otherwise falls back to getChannelOp, so a
 * config that gives only a channel still yields a pay channel.
 */
package com.bytedance.ttgame.core;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

@Keep
public class SdkConfig {

    public static final String BYTE_CN_CHANNEL_ID = "bsdk";
    //相较CN多出来的BSDK-Intl，海外渠道的渠道ID
    public static final String BSDK_CHANNEL_ID = "bsdkintl";

    //使用BSDK-intl时，渠道号及applog中的channel参数
    public static final String APPLOG_CHANNEL = "GooglePlay";

    @SerializedName("channel_data")
    public String channel_data;

    @SerializedName("channel")
    public String channel;

    @SerializedName("is_debug")
    public boolean mIsDebug;

    @SerializedName("is_boe")
    public boolean mIsBoe;

    @SerializedName("is_sandbox")
    public boolean mIsSandBox;

    @SerializedName("app_id")
    public String appId;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("server_region")
    public int serverRegion;

    /**
     * 游戏初始化接口超时时间 单位：ms
     */
    @SerializedName("gsdk_init_timeout")
    public long gsdkInitTimeout;

    @SerializedName("screen_orientation")
    public String screenOrientation;

    @SerializedName("package_name")
    public String packageName;

    @SerializedName("main_activity")
    public String mainActivityName;

    @SerializedName("launch_activity")
    public String launchActivityName;

    @SerializedName("has_splash")
    public boolean hasSplash;

    @SerializedName("splash_interval")
    public int splashInterval;

    @SerializedName("use_packet_channel")
    public boolean mUsePacketChannel;

    //用户登录支持游客登录
    @SerializedName("is_need_visitor")
    public boolean isNeedVisitor = true;

    //是否独代
    @SerializedName("is_private")
    public boolean isPrivate;

    @SerializedName("is_need_privacy_protection")
    public boolean isNeedPrivacyProtection;

    @SerializedName("clean_app")
    public boolean cleanApp;

    @SerializedName("update_version_code")
    public int updateVersionCode;

    @SerializedName("pay_channel")
    public String payChannel;

    @SerializedName("open_launch_trace")
    public boolean openLaunchTrace;

    public JSONObject rawConfig;

    /**
     * equals is called on the constant, so a null channel does not throw and is returned as null.
     * For example, "GooglePlay" gives "bsdkintl", and "bsdk" is returned as is.
     */
    public String getChannelOp() {
        if (APPLOG_CHANNEL.equals(channel)) {
            return BSDK_CHANNEL_ID;
        } else {
            return channel;
        }
    }

    /**
     * A null or empty payChannel falls through to the channel mapping. For example, payChannel ""
     * with channel "GooglePlay" gives "bsdkintl", while payChannel "x" gives "x" whatever the
     * channel is.
     */
    public String getPayChannelOp(){
        if (TextUtils.isEmpty(payChannel)) {
            return getChannelOp();
        } else {
            return payChannel;
        }
    }

}
