/*
 * Gson-mapped holder of a user's account session, with each field bound to a snake_case JSON key
 * by SerializedName. Keep stops code shrinking from removing or renaming the class, which the
 * reflection-based mapping needs. Missing keys leave the strings null and isVerified false.
 */
package com.bytedance.ttgame.channel.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class UserSdkData {

    @SerializedName("sdk_open_id")
    private String sdkOpenId; //用户open_id

    @SerializedName("access_token")
    private String accessToken; //用户token

    @SerializedName("create_time")
    private String createTime;

    @SerializedName("is_verified")
    private boolean isVerified; //是否实名验证

    @SerializedName("channel_uid")
    private String channel_uid; //渠道的id

    /**
     * The constructor is package-private, so code outside this package cannot call new, but Gson
     * can still build instances by reflection.
     */
    UserSdkData() {
    }


    public String getSdkOpenId() {
        return sdkOpenId;
    }

    public void setSdkOpenId(String sdkOpenId) {
        this.sdkOpenId = sdkOpenId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * createTime has no setter, so only deserialization fills it.
     */
    public String getCreateTime() {
        return createTime;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public String getChannel_uid() {
        return channel_uid;
    }

    public void setChannel_uid(String channel_uid) {
        this.channel_uid = channel_uid;
    }
}
