package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Starts an activity, or a fragment hosted in [FragmentContainerActivity], from a fragment, an
 * activity or a context, with [args] and the values given to [put] as the extras.
 */
class IntentStarter(private val any: Any) {
    var args: Bundle? = null
    var flags: Int = 0
    private val extras = Bundle()

    fun put(key: String, value: Any?): IntentStarter {
        when (value) {
            null -> extras.putString(key, null)
            is Boolean -> extras.putBoolean(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is String -> extras.putString(key, value)
            is Bundle -> extras.putBundle(key, value)
            is Serializable -> extras.putSerializable(key, value)
            else -> throw IllegalArgumentException("unsupported extra $key: ${value.javaClass}")
        }
        return this
    }

    private val context: Context
        get() = when (any) {
            is Fragment -> any.requireContext()
            is Context -> any
            else -> throw IllegalArgumentException("no context in $any")
        }

    private fun bundle(): Bundle = Bundle().apply {
        args?.let { putAll(it) }
        putAll(extras)
    }

    fun startActivity(activityClass: Class<out Activity>, options: Bundle?) {
        val intent = Intent(context, activityClass).putExtras(bundle())
        if (flags != 0) intent.addFlags(flags)
        if (any !is Activity && any !is Fragment) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        when (any) {
            is Fragment -> any.startActivity(intent, options)
            else -> context.startActivity(intent, options)
        }
    }

    companion object {
        @JvmStatic
        fun startFragment(starter: IntentStarter, fragmentClass: Class<out Fragment>) {
            starter.put(FragmentContainerActivity.EXTRA_FRAGMENT, fragmentClass.name)
            starter.startActivity(FragmentContainerActivity::class.java, null)
        }
    }
}
