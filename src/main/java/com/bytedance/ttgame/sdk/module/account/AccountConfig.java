/*
 * Holds platform ids, keys, permission flags and a sort list, with fields annotated for Gson so
 * that each one takes the JSON key named in its @SerializedName. The string fields and the sort
 * list have no setters, so only reflective filling or direct field access changes them. Absent
 * string keys stay null, absent flags stay false and an absent sort list stays null. @Keep stops
 * code shrinking from renaming or removing the class, which the reflective mapping depends on.
 */
package com.bytedance.ttgame.sdk.module.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class AccountConfig {
    /**
     * The Java field name differs from the JSON key, and only the key in the annotation is
     * matched.
     */
    @SerializedName("google_id")
    private String googleAppId;

    @SerializedName("google_web_id")
    private String googleWebAppId;

    @SerializedName("line_channel_id")
    private String lineChannelId;

    @SerializedName("facebook_platform_id")
    private String facebookPlatFormId;

    @SerializedName("line_platform_id")
    private String linePlatFormId;

    /**
     * Keys are matched exactly, so the mixed case in "google_platForm_id" and the spellings
     * "kakao_platfrom_id" and "vk_platfrom_id" must stay as written to keep reading the same JSON.
     */
    @SerializedName("google_platForm_id")
    private String googlePlatFormId;

    @SerializedName("kakao_platfrom_id")
    private String kakaoPlatFormId;

    @SerializedName("vk_platfrom_id")
    private String vkPlatFormId;

    @SerializedName("twitter_platform_id")
    private String twitterPlatFormId;

    @SerializedName("twitter_key")
    private String twitterKey;

    @SerializedName("twitter_secret")
    private String twitterSecret;

    @SerializedName("aweme_platform_id")
    private String awemePlatfromId;

    @SerializedName("toutiao_platform_id")
    private String toutiaoPlatformId;

    @SerializedName("aweme_platform_key")
    private String awemePlatformKey;

    @SerializedName("toutiao_platform_key")
    private String toutiaoPlatformKey;

    /**
     * These flags are public, so code can also set them directly; each reads false unless the JSON
     * sets it to true.
     */
    @SerializedName("toutiao_friend_permission")
    public boolean toutiao_friend_permission;

    @SerializedName("aweme_friend_permission")
    public boolean aweme_friend_permission;

    @SerializedName("aweme_video_list_data_permission")
    public boolean aweme_video_list_data_permission;

    @SerializedName("aweme_relation_follow")
    public boolean aweme_relation_follow;

    @SerializedName("facebook_friend_permission")
    public boolean facebook_friend_permission;

    /**
     * Gson fills the list in JSON array order; the field is null when the key is absent.
     */
    @SerializedName("sort")
    private List<String> sort;

    public String getAwemePlatformKey() {
        return awemePlatformKey;
    }

    public String getToutiaoPlatformKey() {
        return toutiaoPlatformKey;
    }

    public String getAwemePlatfromId() {
        return awemePlatfromId;
    }

    public String getToutiaoPlatformId() {
        return toutiaoPlatformId;
    }

    public String getFacebookPlatFormId() {
        return facebookPlatFormId;
    }

    public String getLinePlatFormId() {
        return linePlatFormId;
    }

    public String getGooglePlatFormId() {
        return googlePlatFormId;
    }

    public String getGoogleAppId() {
        return googleAppId;
    }

    public String getGoogleWebAppId() {
        return googleWebAppId;
    }

    public String getLineChannelId() {
        return lineChannelId;
    }

    public String getTwitterPlatFormId() {
        return twitterPlatFormId;
    }

    public String getKakaoPlatFormId() {
        return kakaoPlatFormId;
    }

    public String getVkPlatFormId() {
        return vkPlatFormId;
    }

    public String getTwitterKey() {
        return twitterKey;
    }

    public String getTwitterSecret() {
        return twitterSecret;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this config.
     */
    public List<String> getSort() {
        return sort;
    }

    public boolean isToutiao_friend_permission() {
        return toutiao_friend_permission;
    }

    public boolean isAweme_friend_permission() {
        return aweme_friend_permission;
    }

    public boolean isAweme_relation_follow() {
        return aweme_relation_follow;
    }

    public boolean isFacebook_friend_permission() {
        return facebook_friend_permission;
    }

    public boolean isAweme_video_list_data_permission() {
        return aweme_video_list_data_permission;
    }
}
