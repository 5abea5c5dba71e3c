/*
 * Gives view models coroutine helpers bound to viewModelScope, which is cancelled when the view
 * model is cleared, and access to the application as a context.
 */
package com.welsalia.base.arch

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsalia.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class BaseViewModel(private val app: Application?) : ViewModel() {
    /**
     * Throws when the view model was built with a null application.
     */
    val mContext: Context
        get() = app!!

    val context: Context
        get() = mContext

    fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(context, block = block)

    fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(viewModelScope, block)
}
