package com.norbetro.aisearch.module.main.category

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.User
import com.bytedance.sdk.commonsdk.biz.proguard.cf.a
import com.norbetro.aisearch.module.base.MYBaseViewModel

/**
 * The user is read from app once, at construction, and may be null.
 */
class PromptCategoryViewModel(app: Application, val chatGptApi: a) : MYBaseViewModel(app) {
    val user = MutableLiveData<User?>(com.bytedance.sdk.commonsdk.biz.proguard.s3.a.c(app))
}
