package com.welsalia.base.arch.list

import com.norbetro.aisearch.BR
import com.welsalia.base.arch.list.adapter.CommonAdapter

/** An adapter over the item layout [layoutId] (variable "item"), with this as its listener. */
fun <T> OnItemClickListener<T>.createPageAdapter(layoutId: Int): CommonAdapter<T> =
    object : CommonAdapter<T>(BR.item, ListHelper.getSimpleItemCallback(), this) {
        override fun getItemLayoutId(): Int = layoutId
    }
