package com.bytedance.ttgame.module.floating

import android.content.Context
import com.bytedance.ttgame.module.floating.api.IFloatingService
import g.main.FloatingViewManager

/**
 * Open so subclasses can override both calls; each delegates to the same
 * FloatingViewManager.COMPANION.getInstance() object.
 */
open class FloatingService : IFloatingService {
    override fun showFloatingView(context: Context) {
        FloatingViewManager.COMPANION.getInstance().showFloatingView(context)
    }

    override fun hideFloatingView(context: Context) {
        FloatingViewManager.COMPANION.getInstance().hideFloatingView(context)
    }
}
