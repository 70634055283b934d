/*
 * Module lifecycle hook: onInit keeps the sub-module context in a static field, readable from Java
 * as Lifecycle.moduleContext, then fetches the registered Godzilla service and initialises it with
 * the application.
 */
package com.bytedance.ttgame.module.godzilla

import android.app.Application

import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.module.godzilla.api.IGodzillaService
import com.bytedance.ttgame.module.godzilla.impl.GodzillaService

import g.main.ModuleContext

class Lifecycle : ModuleLifecycle {
    companion object {
        @JvmField
        var moduleContext: ModuleContext? = null
    }

    override fun onInit(subModuleContext: ModuleContext) {
        moduleContext = subModuleContext
        // The cast throws ClassCastException if another implementation is registered.
        val service = ModuleManager.getService(IGodzillaService::class.java) as GodzillaService
        service.init(subModuleContext.appContext as Application)
    }
}
