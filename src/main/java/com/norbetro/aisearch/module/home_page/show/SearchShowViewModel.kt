/*
 * Exposes a saved entry's title and content, read once from the bundle, plus fixed placeholder and
 * hint LiveData texts for the layout.
 */
package com.norbetro.aisearch.module.home_page.show

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.norbetro.aisearch.module.base.MYBaseViewModel

class SearchShowViewModel(
    app: Application,
    bundle: Bundle
) : MYBaseViewModel(app) {
    val title = bundle.getString("title")
    val placeholder = MutableLiveData("历史记录内容")
    val content = bundle.getString("content")
    val resultHint = MutableLiveData("展示历史结果")

}
