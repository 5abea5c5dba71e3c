package com.norbetro.aisearch.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norbetro.aisearch.util.Logger

/** A view model that loads a whole list with [loadHistory] into [items]. */
abstract class MYBaseListViewModel<T>(app: Application?) : MYBaseViewModel(app) {
    val items = MutableLiveData<List<T>>()
    private var started = false

    abstract suspend fun loadHistory(): List<T>

    open fun isRefreshable(): Boolean = false

    /** Runs once, before the first load. */
    open fun onPrepare() {}

    /** Runs before each reload. */
    open fun onReset() {}

    /** The first load; later calls do nothing. */
    fun startLoad() {
        if (started) return
        started = true
        onPrepare()
        load()
    }

    fun reload() {
        onReset()
        load()
    }

    private fun load() {
        execute { loadHistory() }
            .onSuccess { items.value = it.toList() }
            .onError { Logger.e("list load error: ${it.stackTraceToString()}") }
    }
}
