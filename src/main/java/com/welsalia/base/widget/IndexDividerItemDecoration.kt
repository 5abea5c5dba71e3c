/*
 * getItemOffsets reserves room after each item but the last, and onDraw paints the drawable into
 * that room. Both use the same orientation test, so the reserved space and the drawn bounds line
 * up. Nothing is reserved or drawn while drawable is null.
 */
package com.welsalia.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [drawable] between neighbouring items, not after the last one. With [orientation]
 * RecyclerView.HORIZONTAL (0) it spaces by the drawable's width, with VERTICAL by its height.
 */
class IndexDividerItemDecoration(context: Context, @JvmField var orientation: Int) : RecyclerView.ItemDecoration() {
    @JvmField
    var drawable: Drawable? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, or the last adapter item, keeps a zero offset.
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) {
            return
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        } else {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.HORIZONTAL) {
                // The drawable sits just right of the child, in the strip that getItemOffsets
                // reserved; for example, a child ending at x=300 with a 2px-wide drawable paints
                // from 300 to 302.
                divider.setBounds(child.right, child.top, child.right + divider.intrinsicWidth, child.bottom)
            } else {
                divider.setBounds(child.left, child.bottom, child.right, child.bottom + divider.intrinsicHeight)
            }
            divider.draw(c)
        }
    }
}
