package com.norbetro.aisearch

import com.norbetro.aisearch.module.home_tab.HomeTabActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * README's start command: starts the stand-in server, launches the launcher activity under
 * Robolectric and prints what its screen shows. (Not a test: Surefire runs it only when named.)
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("stand-in server: ${TestSupport.baseUrl}")
        TestSupport.network(true)
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        TestSupport.idleUntil { TestSupport.texts(activity.window.decorView).any { it.startsWith("1") } }
        println("HomeTabActivity shows:")
        TestSupport.texts(activity.window.decorView).forEach { println("  $it") }
    }
}
