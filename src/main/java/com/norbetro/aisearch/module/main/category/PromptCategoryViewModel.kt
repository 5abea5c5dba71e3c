/*
 * Keeps the signed-in user in LiveData, seeded once at construction from AhzyAppHelper, next to
 * the injected MainApi.
 */
package com.norbetro.aisearch.module.main.category

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.User
import com.bytedance.sdk.commonsdk.biz.proguard.api.MainApi
import com.welsalia.common.AhzyAppHelper
import com.norbetro.aisearch.module.base.MYBaseViewModel

class PromptCategoryViewModel(app: Application, val mainApi: MainApi) : MYBaseViewModel(app) {
    /**
     * Starts as null when getLoginUser returns no user.
     */
    val user = MutableLiveData<User?>(AhzyAppHelper.getLoginUser(app))
}
