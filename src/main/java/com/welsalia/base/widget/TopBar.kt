package com.welsalia.base.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** The title bar a page gets when it is opened on its own: a back button and the title. */
class TopBar(context: Context, onBack: () -> Unit) : FrameLayout(context) {
    private val title = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 17f
        setTextColor(Color.BLACK)
    }

    init {
        val height = (48 * resources.displayMetrics.density).toInt()
        setBackgroundColor(Color.WHITE)
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, height))
        addView(TextView(context).apply {
            text = "返回"
            gravity = Gravity.CENTER
            setPadding(height / 3, 0, height / 3, 0)
            setTextColor(Color.DKGRAY)
            setOnClickListener { onBack() }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, height))
    }

    /** Sets the title. */
    fun setTitle(text: String) {
        title.text = text
    }
}
