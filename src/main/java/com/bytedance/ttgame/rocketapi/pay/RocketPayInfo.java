/*
 * Mutable holder for the inputs of one payment request, filled through setters and read back
 * through getters with no validation and no defaults. Unset strings stay null and unset numbers
 * stay 0, so callers must set every value that the receiving code needs.
 */
package com.bytedance.ttgame.rocketapi.pay;

public class RocketPayInfo {

    private String sdkOpenId;
    private String productId;
    private String currency;
    private String roleId;
    private String roleName;
    /**
     * Role level is held as a string, while the VIP level below is an int, so the two setters take
     * different types.
     */
    private String roleLevel;
    private int roleVipLevel;
    private String serverId;
    private String extraInfo;
    private String appRegion;
    private String appLanguage;
    private String activity;
    /**
     * Held as a long, so values beyond the int range are accepted; no sign or range check is made
     * anywhere in this class.
     */
    private long amount;
    private int goodType;
    /**
     * An int that reads 0 when never set; this class fixes no unit for it.
     */
    private int duration;

    public String getSdkOpenId() {
        return sdkOpenId;
    }

    public void setSdkOpenId(String sdkOpenId) {
        this.sdkOpenId = sdkOpenId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public int getRoleVipLevel() {
        return roleVipLevel;
    }

    public void setRoleVipLevel(int roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getAppRegion() {
        return appRegion;
    }

    public void setAppRegion(String appRegion) {
        this.appRegion = appRegion;
    }

    public String getAppLanguage() {
        return appLanguage;
    }

    public void setAppLanguage(String appLanguage) {
        this.appLanguage = appLanguage;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * Stores the value exactly as given, so a zero or negative amount is not rejected here.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
