/*
 * Builds a plain dialog in code: title, content and a closing line stacked vertically on white and
 * padded by 16 dp. A tap on the last line dismisses it.
 */
package com.norbetro.aisearch.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** Shows the AI generation record: its title and content. */
class AIRecordDialog(activity: Activity, val title: String?, val content: String?) : Dialog(activity) {
    init {
        // Converts 16 dp to pixels: at density 2.0 pad is 32, so the content gets 16 above it and
        // 32 below.
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
            addView(TextView(activity).apply {
                text = title
                textSize = 17f
                setTextColor(Color.BLACK)
            })
            addView(TextView(activity).apply {
                text = content
                setTextColor(Color.DKGRAY)
                setPadding(0, pad / 2, 0, pad)
            })
            addView(TextView(activity).apply {
                text = "我知道了"
                setTextColor(Color.BLUE)
                setOnClickListener { dismiss() }
            })
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun show(gravity: Int) {
        // The gravity is set on the window before showing; when there is no window the dialog
        // still shows.
        window?.setGravity(gravity)
        show()
    }
}
