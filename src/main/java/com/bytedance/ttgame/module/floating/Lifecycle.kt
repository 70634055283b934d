/*
 * Keeps the ModuleContext from onInit in a static field that is null until onInit is called.
 */
package com.bytedance.ttgame.module.floating

import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle
import g.main.ModuleContext

class Lifecycle : ModuleLifecycle {

    companion object {
        @JvmField
        var moduleContext: ModuleContext? = null
    }

    override fun onInit(subModuleContext: ModuleContext) {
        moduleContext = subModuleContext
    }
}
