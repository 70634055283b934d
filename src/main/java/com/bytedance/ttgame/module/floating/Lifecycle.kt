package com.bytedance.ttgame.module.floating

import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle
import g.main.auy

class Lifecycle : ModuleLifecycle {

    companion object {
        @JvmField
        var moduleContext: auy? = null
    }

    /**
     * Stores the context in the companion for static access; it stays null until onInit runs.
     */
    override fun onInit(subModuleContext: auy) {
        moduleContext = subModuleContext
    }
}
