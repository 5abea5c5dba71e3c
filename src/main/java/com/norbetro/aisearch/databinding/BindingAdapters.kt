package com.norbetro.aisearch.databinding

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.welsalia.common.util.ConfigUtil

/** Shows or hides [view] (hidden: GONE, or INVISIBLE when [hideAsInvisible]). */
fun isShow(view: View, show: Boolean, hideAsInvisible: Boolean?, onShow: (() -> Unit)?, onHide: (() -> Unit)?) {
    view.visibility = when {
        show -> View.VISIBLE
        hideAsInvisible == true -> View.INVISIBLE
        else -> View.GONE
    }
    (if (show) onShow else onHide)?.invoke()
}

/** With [onlineOnly], the view shows only in the online build (the "online" setting). */
fun isShowOnlyInOnLine(view: View, onlineOnly: Boolean) {
    if (onlineOnly && !ConfigUtil.getSwitch("online")) {
        view.visibility = View.GONE
    }
}

/** A click listener that drops the taps that follow one within [interval] ms (500 by default). */
fun throttleClick(view: View, listener: View.OnClickListener?, interval: Long?) {
    if (listener == null) {
        view.setOnClickListener(null)
        return
    }
    var last = 0L
    view.setOnClickListener {
        val now = SystemClock.uptimeMillis()
        if (last == 0L || now - last >= (interval ?: 500L)) {
            last = now
            listener.onClick(it)
        }
    }
}

fun bindThrottleClick(view: View, action: (() -> Unit)?, interval: Long?) =
    throttleClick(view, action?.let { View.OnClickListener { it() } }, interval)

/** The image at [url] (a file or content address), else [placeholder]; [error] when it fails. */
fun bindSrcToImage(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(placeholder)
        return
    }
    try {
        view.setImageURI(Uri.parse(url))
    } catch (e: Exception) {
        view.setImageDrawable(error ?: placeholder)
    }
}

/** Puts the view below the status bar, [margin] px further. */
fun marginStatusBar(view: View, margin: Int) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(view.context) + margin
    view.layoutParams = params
}

/** Clips the view to rounded corners of [radius] dp. */
fun roundCorners(view: View, radius: Float) {
    val px = radius * view.resources.displayMetrics.density
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, px)
        }
    }
    view.clipToOutline = true
}

/** As a list row a layout's root only takes the height of its content. */
fun wrapHeight(view: View) {
    val params = view.layoutParams ?: return
    if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = params
    }
}
