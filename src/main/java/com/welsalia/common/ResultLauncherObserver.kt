/*
 * Observe a lifecycle with this. On ON_CREATE it registers a StartActivityForResult launcher in
 * the registry under key, and on ON_DESTROY it unregisters it. Each result sets resultOk to
 * whether the result code was RESULT_OK, and subclasses call launch between those two events.
 */
package com.welsalia.common

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Registers a launcher under [key] while its lifecycle lives; [resultOk] turns true when the
 * screen it opened finished with RESULT_OK.
 */
open class ResultLauncherObserver(private val registry: ActivityResultRegistry, private val key: String) :
    LifecycleEventObserver {
    val resultOk = MutableLiveData(false)
    private var launcher: ActivityResultLauncher<Intent>? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            launcher = registry.register(key, ActivityResultContracts.StartActivityForResult()) {
                resultOk.value = it.resultCode == Activity.RESULT_OK
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            launcher?.unregister()
        }
    }

    protected fun launch(intent: Intent) {
        // Calling this before ON_CREATE has been delivered throws NullPointerException, because
        // launcher is still null.
        launcher!!.launch(intent)
    }
}
