/*
 * Empty view model; it passes null as the application to its base.
 */
package com.norbetro.aisearch.module.main.category.tab

import com.norbetro.aisearch.module.base.MYBaseViewModel

class PromptCategoryTabViewModel constructor() : MYBaseViewModel(null) {
}
