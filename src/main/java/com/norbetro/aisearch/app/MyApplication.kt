/*
 * Sets up the process at start: it loads the config, opens the LitePal database, then starts Koin
 * with one module that wires the network stack and the view models. One OkHttp client and one
 * Retrofit serve both MainApi and MyApi. View models are created by Koin on request, and those
 * built from params need the caller to pass one value.
 */
package com.norbetro.aisearch.app

import android.app.Application
import com.bytedance.sdk.commonsdk.biz.proguard.api.MainApi
import com.bytedance.sdk.commonsdk.biz.proguard.api.MyApi
import com.norbetro.aisearch.module.home_page.HomePageViewModel
import com.norbetro.aisearch.module.home_page.list.HistoryListViewModel
import com.norbetro.aisearch.module.home_page.list.SearchDeListViewModel
import com.norbetro.aisearch.module.home_page.list.SearchListViewModel
import com.norbetro.aisearch.module.home_page.show.AiShowViewModel
import com.norbetro.aisearch.module.home_page.show.AiToolViewModel
import com.norbetro.aisearch.module.home_page.show.SearchShowViewModel
import com.norbetro.aisearch.module.main.category.PromptCategoryViewModel
import com.norbetro.aisearch.module.main.category.tab.PromptCategoryTabViewModel
import com.norbetro.aisearch.module.mine.MineViewModel
import com.norbetro.aisearch.module.mine.vip.VipViewModel
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.util.ConfigUtil
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.litepal.LitePal
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MyApplication : Application(), IAhzyParamsProvider {

    override fun onCreate() {
        super.onCreate()
        // ConfigUtil comes first so that later reads of channel and base_url find the loaded
        // config.
        ConfigUtil.init(this)
        LitePal.initialize(this)
        // Koin refuses a second start in one process, so any earlier instance is stopped before
        // starting again.
        stopKoin()
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }
    }

    /**
     * With no channel setting the channel is an empty string.
     */
    override fun getChannel(): String = ConfigUtil.get("channel") ?: ""

    private val appModule = module {
        single {
            // Each request names the signed-in user; the HTTP log keeps what was asked.
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val user = AhzyAppHelper.getLoginUser(androidApplication())?.id ?: ""
                    // Without a logged-in user the header is still sent, with an empty value.
                    // header() replaces any X-User-Id already on the request, and the recorder
                    // added next receives the request with it.
                    chain.proceed(chain.request().newBuilder().header("X-User-Id", user).build())
                }
                .addInterceptor(HttpLogActivity.Recorder)
                .build()
            // Koin builds this single on first lookup, so a missing base_url fails there, with the
            // NullPointerException thrown by !!.
            Retrofit.Builder()
                .baseUrl(ConfigUtil.get("base_url")!!)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        // Both API singles come from the same Retrofit, so they share its client, headers and base
        // URL.
        single { get<Retrofit>().create(MainApi::class.java) }
        single { get<Retrofit>().create(MyApi::class.java) }
        viewModel { HomePageViewModel(androidApplication(), get()) }
        viewModel { SearchListViewModel(androidApplication(), get()) }
        viewModel { HistoryListViewModel(androidApplication()) }
        viewModel { SearchDeListViewModel(androidApplication(), get()) }
        // params.get() takes the value the caller passes with parametersOf; resolving this view
        // model without one fails.
        viewModel { params -> AiShowViewModel(androidApplication(), get(), params.get()) }
        viewModel { params -> AiToolViewModel(androidApplication(), get(), params.get()) }
        viewModel { params -> SearchShowViewModel(androidApplication(), params.get()) }
        viewModel { PromptCategoryViewModel(androidApplication(), get()) }
        viewModel { PromptCategoryTabViewModel() }
        viewModel { MineViewModel(androidApplication()) }
        viewModel { params -> VipViewModel(androidApplication(), params.get()) }
    }
}
