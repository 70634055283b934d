package com.bytedance.ttgame.framework.module.spi

import g.main.ModuleContext

/**
 * A module's start hook, run once by ModuleManager.init for every lifecycle listed in
 * META-INF/services.
 */
interface ModuleLifecycle {
    /**
     * Every module receives the same context that was passed to ModuleManager.init.
     */
    fun onInit(subModuleContext: ModuleContext)
}
