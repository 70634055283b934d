/*
 * Returns true only when the core config exists and its serverRegion is 20; a null config gives
 * false.
 */
package com.bytedance.ttgame.sdk.module.utils;

import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

public class I18nUtils {
    // 是否是美国地区
    public static boolean isAmerica(){
        if (SdkCoreData.getInstance().getConfig()!=null && SdkCoreData.getInstance().getConfig().serverRegion == 20){
            return true;
        }
        return false;
    }
}
