/*
 * Parses a decimal int, returning ifError for null, empty or unparsable text, so "12a", " 12" and
 * "2147483648" all give ifError.
 */
package com.bytedance.ttgame.sdk.module.utils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

/**
 * @Description 数字处理工具
 */
public class NumberUtils {


    public static int getInteger(String number, int ifError) {
        if (StringUtil.isNullOrEmpty(number)) {
            return ifError;
        }

        int retData = ifError;
        try {
            retData = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            retData = ifError;
        }
        return retData;
    }
}
