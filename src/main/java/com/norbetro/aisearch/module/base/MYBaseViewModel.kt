/*
 * Shared view model base of the app's pages; adds nothing to BaseViewModel.
 */
package com.norbetro.aisearch.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

open class MYBaseViewModel(app: Application?) : BaseViewModel(app)
