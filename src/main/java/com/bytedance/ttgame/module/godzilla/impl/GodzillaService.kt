/*
 * Sets up Godzilla once: init builds a configuration from the application with a reflection
 * provider and two plugins, starts the built result, then calls start. The first plugin's callback
 * logs the reported thread and exception and opens LowStorageTipDialogActivity. After one init
 * succeeds, mInitialed turns later calls into no-ops.
 */
package com.bytedance.ttgame.module.godzilla.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import com.bytedance.ttgame.module.godzilla.api.IGodzillaService
import com.bytedance.ttgame.module.godzilla.impl.ui.LowStorageTipDialogActivity
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData

import g.main.ahs
import g.main.aic
import g.main.ajf
import g.main.ajl
import g.main.axc
import g.main.SdkLogger
import g.main.axe
import com.bytedance.ttgame.rocketapi.utils.ProcessUtils

import java.lang.reflect.Field
import java.lang.reflect.Method

import g.main.ahz

class GodzillaService : IGodzillaService {

    companion object {
        private const val TAG = "GodzillaService"
    }

    @Volatile
    private var mInitialed: Boolean = false

    fun init(app: Application?) {
        // A null application returns early and leaves the flag false, so a later call can still
        // initialise.
        app ?: return
        if (mInitialed) {
            return
        }

        val builder = ahs.a(app)

        // 设置反射代理，在反射时自动调用
        builder.a(ReflectProvider())

        addPlugins(app, builder)

        val weaver = builder.zx()
        ahs.a(weaver).start()
        start()

        // Set only after every step returns, so if one throws, the flag stays false and the next
        // init retries the whole setup.
        mInitialed = true
        SdkLogger.INSTANCE.d(
            TAG,
            "init Godzilla, current process: ${ProcessUtils.getProcessName(app)}, " +
                    "current thread: ${Thread.currentThread()}"
        )
    }

    override fun start() {
        ahs.zw().a(ajl.REGISTER_EXCEPTION)
        axc.bfd.Ha()
    }

    private fun addPlugins(context: Context, builder: ahs.a) {
        builder.a(axe(object : axe.a {
            override fun h(thread: Thread?, e: Throwable?) {
                SdkLogger.INSTANCE.d(
                    TAG, "on database exception cached!" +
                            " thread: ${thread?.name}, exception message: ${e?.toString()}"
                )
                showLowStorageDialog()
            }
        }))
        builder.a(ajf(axc.a(), context))
    }

    private fun showLowStorageDialog() {
        // Uses the SDK's stored context rather than the Application given to init; with none
        // stored, nothing is shown.
        val context: Context? = SdkCoreData.getInstance().appContext
        context ?: return
        SdkLogger.INSTANCE.d(TAG, "show low storage dialog")
        val intent = Intent(context, LowStorageTipDialogActivity::class.java)
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as the application.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    private class ReflectProvider : aic {
        override fun c(clazz: Class<*>?, methodName: String, vararg params: Class<*>): Method {
            // Spreads the vararg parameter types back out so ahz receives them as separate
            // arguments.
            return ahz.c(clazz, methodName, *params)
        }

        override fun a(clazz: Class<*>?, fieldName: String): Field {
            return ahz.a(clazz, fieldName)
        }
    }
}
