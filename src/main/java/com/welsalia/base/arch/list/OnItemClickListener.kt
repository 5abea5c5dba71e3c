package com.welsalia.base.arch.list

import android.view.View

/** Receives the taps on the items of a CommonAdapter. */
interface OnItemClickListener<T> {
    fun onItemClick(itemView: View, view: View, t: Any, position: Int) {}

    fun onItemChildClick(itemView: View, view: View, item: T, position: Int) {}
}
