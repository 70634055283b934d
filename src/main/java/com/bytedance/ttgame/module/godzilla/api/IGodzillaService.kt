/*
 * Service contract with a single start call, fetched through ModuleManager and implemented by
 * GodzillaService.
 */
package com.bytedance.ttgame.module.godzilla.api

import com.bytedance.ttgame.framework.module.spi.IService

interface IGodzillaService : IService{

    fun start()
}
