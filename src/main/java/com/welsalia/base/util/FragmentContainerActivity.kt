/*
 * Opens any fragment by class name in a full-screen container and routes the back press to it. The
 * fragment receives every intent extra, its own class name included, as its arguments.
 */
package com.welsalia.base.util

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.base.arch.BaseVMFragment

/** Hosts the fragment named in its intent, with the intent's extras as the fragment's arguments. */
class FragmentContainerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        // On recreation the fragment manager restores the page itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // Throws if the intent lacks the fragment class name.
            val name = intent.getStringExtra(EXTRA_FRAGMENT)!!
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.extras ?: Bundle()
            supportFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val page = supportFragmentManager.findFragmentById(CONTAINER_ID) as? BaseVMFragment<*, *>
                // A BaseVMFragment decides through goBack; any other page just finishes the
                // activity.
                if (page != null) page.goBack() else finish()
            }
        })
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment_class"
        private const val CONTAINER_ID = 0x7f0f0001
    }
}
