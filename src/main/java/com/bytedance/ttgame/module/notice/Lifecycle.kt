/*
 * Keeps the ModuleContext given to onInit in a static field that Java code can read as a plain
 * field. The field stays null until onInit runs.
 */
package com.bytedance.ttgame.module.notice

import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle
import g.main.ModuleContext
import kotlin.jvm.JvmField

class Lifecycle : ModuleLifecycle {
    override fun onInit(subModuleContext: ModuleContext) {
        moduleContext = subModuleContext
    }

    companion object {
        @JvmField
        var moduleContext: ModuleContext? = null
    }
}
