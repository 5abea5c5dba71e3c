package com.bytedance.sdk.commonsdk.biz.proguard.time

import java.time.format.DateTimeFormatter

object DateTimeFormats {
    /** The date-time format of the history list. */
    @JvmStatic
    fun dateTime(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
}
