/*
 * Exposes the installed app's version name, read from PackageManager once when the view model is
 * created.
 */
package com.norbetro.aisearch.module.mine

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel

class MineViewModel(app: Application) : AhzyMineViewModel(app) {

    val versionName =
        app.packageManager.getPackageInfo(app.packageName, 0).versionName
}
