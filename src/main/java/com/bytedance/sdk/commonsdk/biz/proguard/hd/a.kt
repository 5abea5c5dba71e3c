package com.bytedance.sdk.commonsdk.biz.proguard.hd

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object a {
    /** Clips the view to rounded corners of [radius] dp. */
    @JvmStatic
    fun b(view: View, radius: Float) {
        val px = radius * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, px)
            }
        }
        view.clipToOutline = true
    }
}
