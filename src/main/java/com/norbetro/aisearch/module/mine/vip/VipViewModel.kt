/*
 * Keeps the from_guide flag from the page arguments; Bundle.getBoolean yields false when the key
 * is missing.
 */
package com.norbetro.aisearch.module.mine.vip

import android.app.Application
import android.os.Bundle
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VipViewModel(app: Application, bundle: Bundle) : AhzyVipViewModel(app) {

    val fromGuide = bundle.getBoolean("from_guide")

}
