package com.bytedance.sdk.commonsdk.biz.proguard.h7

object a {
    /** An outlined string join. */
    @JvmStatic
    fun l(a: String?, b: Any?): String = a + b
}
