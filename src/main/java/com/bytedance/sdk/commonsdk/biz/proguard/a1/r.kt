package com.bytedance.sdk.commonsdk.biz.proguard.a1

import java.time.format.DateTimeFormatter

object r {
    /** The date-time format of the history list. */
    @JvmStatic
    fun u(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
}
