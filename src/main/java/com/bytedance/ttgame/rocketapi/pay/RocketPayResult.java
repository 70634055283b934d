/*
 * Carries the outcome of a payment: an SDK code and message, the raw code that produced them, and
 * the game's order and product ids. Static factories build each case. Success uses code 0. SDK
 * errors are forced negative and channel errors are forced positive, while the raw signed code is
 * kept as a string in mOriginCode. Deprecated channel fields sit alongside, and setChannelMsg also
 * writes into the SDK message.
 */
package com.bytedance.ttgame.rocketapi.pay;

/**
 * 支付结果
 */
public class RocketPayResult {
    /**
     * 通用渠道错误
     */
    public static final int ERROR_CHANNEL_ERROR = -1;

    /**
     * 创建订单失败
     */
    public static final int ERROR_CREATE_ORDER = -2;

    /**
     * 游客不允许支付
     */
    public static final int ERROR_VISITOR_NOT_ALLOW_PAY = -2019;


    /**
     * 此资源未预注册，不能领取
     */
    public static final int ERROR_NO_PREREGISTER_AWARD = 1001;

    /**
     * SDK错误码
     */
    private int sdkCode;

    /**
     * SDK错误信息
     */
    private String sdkMessage;

    /**
     * 渠道错误码
     */
    private String mOriginCode;

    /**
     * 游戏订单号
     */
    private String gameOrderId = "";

    /**
     * 游戏测产品Id
     */
    private String gameProductId;

    /**
     * 渠道错误码（已废弃）
     */
    @Deprecated
    private String channelCode;

    /**
     * 渠道错误信息，最终收敛到SDKMessage
     */
    @Deprecated
    private String channelMsg;

    /**
     * Leaves sdkCode at 0, the same code newSuccessPayResult uses, and leaves mOriginCode null;
     * gameOrderId starts as an empty string, not null.
     */
    public RocketPayResult() {
    }

    private RocketPayResult(int sdkCode, String sdkMessage) {
        this.sdkCode = sdkCode;
        this.sdkMessage = sdkMessage;
    }

    public int getSdkCode() {
        return sdkCode;
    }

    @Deprecated
    public void setSdkCode(int sdkCode) {
        this.sdkCode = sdkCode;
    }

    public String getSdkMessage() {
        return sdkMessage;
    }

    @Deprecated
    public void setSdkMessage(String sdkMessage) {
        this.sdkMessage = sdkMessage;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    @Deprecated
    public String getChannelCode() {
        return channelCode;
    }

    @Deprecated
    public String getChannelMsg() {
        return channelMsg;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public String getGameProductId() {
        return gameProductId;
    }

    public void setGameProductId(String gameProductId) {
        this.gameProductId = gameProductId;
    }

    @Deprecated
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    @Deprecated
    public void setChannelMsg(String sdkMessage) {
        // Writes the SDK message first and then mirrors it into channelMsg, so this deprecated
        // setter also changes what getSdkMessage returns.
        this.sdkMessage = sdkMessage;
        this.channelMsg = this.sdkMessage;
    }

    /**
     * Goes through the private constructor, so mOriginCode stays null for success results.
     */
    public static RocketPayResult newSuccessPayResult() {
        return new RocketPayResult(0, "pay success.");
    }

    /**
     * 创建 sdk 错误码的结果
     * @param code sdk 错误码，建议传入负数
     * @param msg   sdk 错误信息
     * @return PayResult
     */
    public static RocketPayResult newRocketErrorPayResult(int code, String msg) {
        RocketPayResult payResult = new RocketPayResult();
        payResult.mOriginCode = String.valueOf(code);
        // Non-negative codes are negated and negative ones are kept: 5 becomes -5, -3 stays -3,
        // and 0 stays 0, which equals the success code.
        payResult.sdkCode = code < 0 ? code : -code;
        payResult.sdkMessage = msg;
        return payResult;
    }

    /**
     * 创建 渠道错误码的结果，sdkCode 取其绝对值
     * @param channelCode 渠道错误码
     * @param msg   渠道错误信息
     * @return PayResult
     */
    public static RocketPayResult newChannelErrorPayResult(int channelCode, String msg) {
        RocketPayResult payResult = new RocketPayResult();
        payResult.mOriginCode = String.valueOf(channelCode);
        // The sign is dropped, so -7 gives 7. Integer.MIN_VALUE has no positive int counterpart,
        // so Math.abs returns it unchanged and it stays negative.
        payResult.sdkCode = Math.abs(channelCode);
        payResult.sdkMessage = msg;
        return payResult;
    }


    @Override
    public String toString() {
        // The deprecated channelCode and channelMsg are left out of this string.
        return "RocketPayResult{" +
                "sdkCode=" + sdkCode +
                ", sdkMessage='" + sdkMessage + '\'' +
                ", mOriginCode='" + mOriginCode + '\'' +
                ", gameOrderId='" + gameOrderId + '\'' +
                ", gameProductId='" + gameProductId + '\'' +
                '}';
    }
}
