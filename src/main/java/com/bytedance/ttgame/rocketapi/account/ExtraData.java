/*
 * Holds the extra login details of one account next to its access token. It keeps guest and
 * verification flags, numeric type codes, channel strings, numeric user ids, age with
 * anti-addiction tip text, profile fields, a token, binding state with a list of ExtraBindData
 * entries, and a conflicting user id. The getter and setter pairs store and return values exactly
 * as given, with no checks or conversions, so callers fill it one field at a time. UserInfo
 * carries one instance, and toString renders most fields for logging.
 */
package com.bytedance.ttgame.rocketapi.account;

import java.util.List;

public class ExtraData {

    /**
     * Until a setter runs, primitive fields stay false or zero and reference fields stay null, so
     * a reader cannot tell an unset value from a stored false or zero.
     */
    private boolean isGuest;
    private int userType;

    private boolean isVerify;
    private int identityType;
    private String channel;
    private String channelId;
    /**
     * userId and ttUserId are two independent longs. GameUserInfo keeps its userId as a String, so
     * any copy between the two classes must convert the type.
     */
    private long userId;
    private int age;
    /**
     * The underscore name carries into the accessor names getAnti_addiction_tips and
     * setAnti_addiction_tips.
     */
    private String anti_addiction_tips;
    private String nickname;
    private String avatarUrl;
    /**
     * This token is separate from UserInfo's accessToken, and nothing here keeps the two in step.
     */
    private String token;
    private boolean isVerified;
    private boolean isBound;
    private long loginTime;
    private boolean hasPwd;
    private String mobile;
    private long ttUserId;
    private boolean isGuestEntrance;
    /**
     * The list reference is stored and returned as is, so a change made through the caller's list
     * is also seen through getI18nBindData.
     */
    private List<ExtraBindData> mI18nBindData;
    private int bindType;
    private int bindStatus;
    /**
     * It is a long here, while GameUserInfo holds conflictUserId as a String.
     */
    private long conflictUserId;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Follows the boolean accessor form: isGuestEntrance() reads the field and setGuestEntrance
     * writes it.
     */
    public boolean isGuestEntrance() {
        return isGuestEntrance;
    }

    public void setGuestEntrance(boolean guestEntrance) {
        isGuestEntrance = guestEntrance;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public boolean isBound() {
        return isBound;
    }

    public void setBound(boolean bound) {
        isBound = bound;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public boolean isHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(boolean hasPwd) {
        this.hasPwd = hasPwd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getTtUserId() {
        return ttUserId;
    }

    public void setTtUserId(long ttUserId) {
        this.ttUserId = ttUserId;
    }

    /**
     * isGuest and isGuestEntrance are separate flags, so setting one leaves the other as it was.
     */
    public boolean isGuest() {
        return isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAnti_addiction_tips() {
        return anti_addiction_tips;
    }

    public void setAnti_addiction_tips(String anti_addiction_tips) {
        this.anti_addiction_tips = anti_addiction_tips;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    /**
     * Returns null if setI18nBindData was never called.
     */
    public List<ExtraBindData> getI18nBindData() {
        return mI18nBindData;
    }

    public void setI18nBindData(List<ExtraBindData> mI18nBindData) {
        this.mI18nBindData = mI18nBindData;
    }

    public long getConflictUserId() {
        return conflictUserId;
    }

    public void setConflictUserId(long conflictUserId) {
        this.conflictUserId = conflictUserId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and print as null when unset. The list prints
        // through its own toString, which shows each ExtraBindData through that class's toString.
        return "ExtraData{" +
                "isGuest=" + isGuest +
                ", userType=" + userType +
                ", isVerify=" + isVerify +
                ", identityType=" + identityType +
                ", channel='" + channel + '\'' +
                ", channelId='" + channelId + '\'' +
                ", userId=" + userId +
                ", age=" + age +
                ", anti_addiction_tips='" + anti_addiction_tips + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", token='" + token + '\'' +
                ", isVerified=" + isVerified +
                ", isBound=" + isBound +
                ", loginTime=" + loginTime +
                ", hasPwd=" + hasPwd +
                ", mobile='" + mobile + '\'' +
                ", ttUserId=" + ttUserId +
                ", isGuestEntrance=" + isGuestEntrance +
                ", mI18nBindData=" + mI18nBindData +
                ", bindType=" + bindType +
                ", bindStatus=" + bindStatus +
                '}';
    }
}
