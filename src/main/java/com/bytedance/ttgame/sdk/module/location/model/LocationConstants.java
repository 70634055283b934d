/*
 * Collects string keys for location attributes, each value starting with location_; country,
 * province, city and district each have a plain key and an _asic key, and latitude, longitude and
 * a disputed flag complete the set.
 */
package com.bytedance.ttgame.sdk.module.location.model;

public class LocationConstants {
    /**
     * Changing any value changes the key itself, so code comparing against the old string no
     * longer matches it.
     */
    public static final String LOCATION_COUNTRY = "location_country"; //国家
    public static final String LOCATION_PROVINCE = "location_province"; //省
    public static final String LOCATION_CITY = "location_city";
    public static final String LOCATION_COUNTRY_CODE = "location_country_code"; // 国家编码
    public static final String LOCATION_COUNTRY_ASIC = "location_country_asic"; // 国家分类
    public static final String LOCATION_CITY_ASIC = "location_city_asic"; // 城市分类
    public static final String LOCATION_PROVINCE_ASIC = "location_province_asic"; // 省分类
    public static final String LOCATION_DISTRICT = "location_district"; // 区
    public static final String LOCATION_DISTRICT_ASIC = "location_district_asic"; // 区分类
    public static final String LOCATION_IS_DESPUTED = "location_is_disputed";
    public static final String LOCATION_LATITUDE = "location_latitude"; // 纬度
    public static final String LOCATION_LONGITUDE = "location_longitude"; // 经度

}
