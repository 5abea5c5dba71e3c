/*
 * Reads the hot-search list from path hot on MyApplication's shared Retrofit.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.api

import com.norbetro.aisearch.data.bean.HotSearch
import retrofit2.http.GET

/** The hot-search service. */
interface MyApi {
    @GET("hot")
    suspend fun getSearchHot(): HotSearch
}
