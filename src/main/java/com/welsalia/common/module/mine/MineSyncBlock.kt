/*
 * A suspend function object run with a coroutine scope. It fetches the version, shows its name in
 * a toast, opens a non-empty url in an app that can view it, and then calls onDone if one was
 * given.
 */
package com.welsalia.common.module.mine

import android.content.Intent
import android.net.Uri
import com.bytedance.sdk.commonsdk.biz.proguard.api.MainApi
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent
import toast.Toaster

/** Fetches the newest version, tells the user of it and opens its download address. */
class MineSyncBlock(private val fragment: AhzyMineFragment, private val onDone: (() -> Unit)?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val version = KoinJavaComponent.get<MainApi>(MainApi::class.java).getVersion()
        Toaster.show(fragment, "发现新版本${version.versionName}")
        if (!version.url.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(version.url))
            // Skipping the start when no activity resolves the intent avoids
            // ActivityNotFoundException.
            if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                fragment.startActivity(intent)
            }
        }
        onDone?.invoke()
    }
}
