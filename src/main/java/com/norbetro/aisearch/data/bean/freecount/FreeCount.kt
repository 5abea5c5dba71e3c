package com.norbetro.aisearch.data.bean.freecount

/** The server's answer on the user's free AI tool uses left. */
data class FreeCount(val data: FreeCountData?)

data class FreeCountData(val count: Int)
