package com.bytedance.ttgame.module.fileupload

import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle
import g.main.auy

class Lifecycle : ModuleLifecycle {

    companion object {
        @JvmField
        var moduleContext: auy? = null
    }

    /**
     * Stores the context in the companion so other code in this module can reach it statically; it
     * stays null until onInit runs.
     */
    override fun onInit(subModuleContext: auy) {
        moduleContext = subModuleContext
    }
}
