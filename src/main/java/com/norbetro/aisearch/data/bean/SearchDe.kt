package com.norbetro.aisearch.data.bean

import org.litepal.crud.LitePalSupport

/** A search word as the list shows it. */
data class SearchDe(val timestamp: Long, val word: String)

/** A stored search word. */
class SearchDeDataBean(
    var timestamp: Long = 0,
    var word: String = ""
) : LitePalSupport()
