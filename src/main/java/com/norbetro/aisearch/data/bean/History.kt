package com.norbetro.aisearch.data.bean

import org.litepal.crud.LitePalSupport

/** A history record as the list shows it; [time] is [timestamp] formatted. */
data class History(val time: String, val timestamp: Long, val title: String, val content: String)

/** A stored history record. */
class HistoryDataBean(
    var timestamp: Long = 0,
    var title: String = "",
    var content: String = ""
) : LitePalSupport()
