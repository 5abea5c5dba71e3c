package com.norbetro.aisearch.util

import android.util.Log

/** The app's log: [tag] names the lines that follow. */
object Logger {
    private var tag = "AiSearch"

    @JvmStatic
    fun tag(tag: String) {
        this.tag = tag
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(tag, message)
    }
}
