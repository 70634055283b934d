/*
 * Integer constants for login channels, plus a source-only IntDef named loginType that lets lint
 * check annotated int parameters against the listed values.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 渠道
 */
public class LoginType {

    /**
     * The values are not contiguous: 2, 7 and 9 are skipped.
     */
    public static final int VISITOR = 1;
    public static final int TOUTIAO = 3;
    public static final int AWEME = 4;
    public static final int GOOGLE = 5;
    public static final int FACEBOOK = 6;
    public static final int LINE = 8;
    public static final int VK = 10;
    public static final int QQ = 11;
    public static final int WX = 12;

    /**
     * AOLIGAME sits outside the IntDef list below, so a parameter annotated with loginType does
     * not accept it.
     */
    public static final int AOLIGAME = 13;

    /**
     * Source retention means the annotation is dropped at compile time, so no check happens at
     * runtime.
     */
    @IntDef({
            LoginType.VISITOR,
            LoginType.TOUTIAO,
            LoginType.AWEME,
            LoginType.GOOGLE,
            LoginType.FACEBOOK,
            LoginType.LINE,
            LoginType.VK,
            LoginType.QQ,
            LoginType.WX,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface loginType {}
}
