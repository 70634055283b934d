/*
 * Integer codes for real-name modes, with a source-retention IntDef named realName for lint
 * checks.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 实名类型
 */
public class RealNameType {

    /**
     * The codes are 0, 2 and 3, with 1 unused. NETWORK_TYPE therefore equals the default value of
     * any unset int field.
     */
    public static final int NETWORK_TYPE = 0;
    public static final int OPTION_TYPE = 2;
    public static final int FORCE_TYPE = 3;

    @IntDef({
            RealNameType.NETWORK_TYPE,
            RealNameType.OPTION_TYPE,
            RealNameType.FORCE_TYPE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface realName {}
}
