package com.bytedance.ttgame.framework.module.spi

import g.main.ModuleContext
import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

/**
 * Finds the services by interface: first those the game registered, then the SDK's own
 * implementations listed in META-INF/services, made once and kept until releaseAllSubModules.
 */
object ModuleManager {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    fun <T> getService(clazz: Class<T>): T? {
        // A registered service wins. Otherwise the first ServiceLoader entry is cached, or null is
        // returned when there is none.
        val service = services[clazz] ?: ServiceLoader.load(clazz, clazz.classLoader).firstOrNull()
            ?.also { services.putIfAbsent(clazz, it) }
        return clazz.cast(service)
    }

    /**
     * Registers the service under every interface of it that extends IService.
     */
    fun registerService(service: IService) {
        var type: Class<*>? = service.javaClass
        while (type != null) {
            // Superclasses are walked too, but only interfaces a class declares directly count,
            // not their parent interfaces. A later registration replaces an earlier one.
            type.interfaces.filter { IService::class.java.isAssignableFrom(it) && it != IService::class.java }
                .forEach { services[it] = service }
            type = type.superclass
        }
    }

    fun init(moduleContext: ModuleContext) {
        // Lifecycles are loaded anew on each call, so a second init runs every onInit again.
        ServiceLoader.load(ModuleLifecycle::class.java, ModuleLifecycle::class.java.classLoader)
            .forEach { it.onInit(moduleContext) }
    }

    fun releaseAllSubModules() {
        // Registered and cached services are dropped alike. The next getService loads from
        // ServiceLoader again.
        services.clear()
    }
}
