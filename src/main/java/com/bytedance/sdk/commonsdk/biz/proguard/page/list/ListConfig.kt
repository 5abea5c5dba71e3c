package com.bytedance.sdk.commonsdk.biz.proguard.page.list

/** How a list page shows: [empty] is the layout shown while the list has no items. */
class ListConfig {
    var empty: Int = 0
}
