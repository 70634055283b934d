/*
 * Static Java-callable wrapper over Kotlin's isNullOrEmpty for strings.
 */
package com.bytedance.ttgame.framework.module.util

object StringUtil {
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
