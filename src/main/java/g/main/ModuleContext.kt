package g.main

import android.content.Context

/**
 * What a module's Lifecycle gets at init: the application context.
 */
class ModuleContext(val appContext: Context)
