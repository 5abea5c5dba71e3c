/*
 * Declares the server endpoints as Retrofit suspend functions, so each call must run inside a
 * coroutine and throws, rather than returning, on a network or non-2xx HTTP failure. Gson turns
 * each JSON body into the returned bean. Paths are relative to the base_url of MyApplication's
 * Retrofit, and {id} is filled from the Int argument, so getToolAnswer(7, input) posts the input
 * as JSON to tool/7/answer.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.api

import com.norbetro.aisearch.data.bean.Quota
import com.norbetro.aisearch.data.bean.ToolAnswer
import com.norbetro.aisearch.data.bean.ToolDetail
import com.norbetro.aisearch.data.bean.ToolInput
import com.norbetro.aisearch.data.bean.freecount.FreeCount
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.Member
import com.welsalia.common.data.bean.Price
import com.welsalia.common.data.bean.Version
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The app's server; the signed-in user goes with each request (MyApplication's client). */
interface MainApi {
    @GET("quota")
    suspend fun getQuota(): Quota

    @GET("tool/{id}")
    suspend fun getToolDetail(@Path("id") id: Int): ToolDetail

    @GET("freecount")
    suspend fun getFreeCount(): FreeCount

    @POST("tool/{id}/answer")
    suspend fun getToolAnswer(@Path("id") id: Int, @Body input: ToolInput): ToolAnswer

    @GET("user/member")
    suspend fun getMember(): Member

    @GET("vip/prices")
    suspend fun getPrices(): List<Price>

    @POST("feedback")
    suspend fun sendFeedback(@Body feedback: Feedback)

    @GET("version")
    suspend fun getVersion(): Version
}
