/*
 * Service contract to show or hide a floating view, with each call given an Android Context.
 */
package com.bytedance.ttgame.module.floating.api

import android.content.Context
import com.bytedance.ttgame.framework.module.spi.IService

interface IFloatingService : IService {

    fun showFloatingView(context: Context)

    fun hideFloatingView(context: Context)

}
