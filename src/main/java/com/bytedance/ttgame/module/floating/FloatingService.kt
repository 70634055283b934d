package com.bytedance.ttgame.module.floating

import android.content.Context
import com.bytedance.ttgame.module.floating.api.IFloatingService
import g.main.awm

/**
 * Open so subclasses can override both calls; each delegates to the same awm.bdf.Gp() object.
 */
open class FloatingService : IFloatingService {
    override fun showFloatingView(context: Context) {
        awm.bdf.Gp().cA(context)
    }

    override fun hideFloatingView(context: Context) {
        awm.bdf.Gp().cB(context)
    }
}
