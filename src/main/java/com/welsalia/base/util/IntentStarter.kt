/*
 * Builds an explicit intent from the fragment's context and starts it through the fragment. The
 * extras are args first, then the values given to put, so a put key replaces the same key in args.
 * startFragment goes through FragmentContainerActivity by adding the fragment's class name as an
 * extra.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Starts an activity, or a fragment hosted in [FragmentContainerActivity], from a fragment, with
 * [args] and the values given to [put] as the extras.
 */
class IntentStarter(private val fragment: Fragment) {
    var args: Bundle? = null
    var flags: Int = 0
    private val extras = Bundle()

    /**
     * Only Boolean and String values are accepted; any other type throws IllegalArgumentException.
     * It returns this so that calls can be chained.
     */
    fun put(key: String, value: Any): IntentStarter {
        when (value) {
            is Boolean -> extras.putBoolean(key, value)
            is String -> extras.putString(key, value)
            else -> throw IllegalArgumentException("unsupported extra $key: ${value.javaClass}")
        }
        return this
    }

    private fun bundle(): Bundle = Bundle().apply {
        args?.let { putAll(it) }
        putAll(extras)
    }

    fun startActivity(activityClass: Class<out Activity>, options: Bundle?) {
        val intent = Intent(fragment.requireContext(), activityClass).putExtras(bundle())
        if (flags != 0) intent.addFlags(flags)
        fragment.startActivity(intent, options)
    }

    companion object {
        @JvmStatic
        fun startFragment(starter: IntentStarter, fragmentClass: Class<out Fragment>) {
            starter.put(FragmentContainerActivity.EXTRA_FRAGMENT, fragmentClass.name)
            starter.startActivity(FragmentContainerActivity::class.java, null)
        }
    }
}
