/*
 * Hosts the home screen: it binds the view model, registers login and VIP result observers on its
 * own lifecycle, and sets up a two-page pager whose selected index is written into the view
 * model's selectedTab. When the remote config switch allows, it shows a notice dialog, and it
 * requests an interstitial ad once setup is done. Each onResume updates the VIP icon and the
 * offline tips banner. The observers are built lazily from the host activity's result registry, so
 * they must first be read after the fragment is attached.
 */
package com.norbetro.aisearch.module.home_page

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.ConfigUtil
import com.bytedance.sdk.commonsdk.biz.proguard.notice.NoticeDialog
import com.bytedance.sdk.commonsdk.biz.proguard.notice.NoticeTexts
import com.norbetro.aisearch.databinding.FragmentHomePageBinding
import com.norbetro.aisearch.module.base.MYBaseFragment
import com.norbetro.aisearch.module.home_page.list.HistoryListFragment
import com.norbetro.aisearch.module.home_page.list.SearchListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HomePageFragment :
    MYBaseFragment<FragmentHomePageBinding, HomePageViewModel>() {
    /**
     * The view model is created lazily, with the fragment's arguments passed as its construction
     * parameters.
     */
    private val viewModelLazy = viewModel<HomePageViewModel> { parametersOf(arguments) }

    /**
     * Reading this requires an attached activity; onActivityCreated reads it through
     * getLoginObserver before adding it as a lifecycle observer.
     */
    private val loginObserverLazy =
        lazy { AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }

    private val vipObserverLazy =
        lazy { AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = getViewModel()
        mViewBinding.lifecycleOwner = this
        topBar?.setTitle("")
        getViewModel().update()
        lifecycle.addObserver(getLoginObserver())
        lifecycle.addObserver(vipObserverLazy.value)

        // With two pages and a limit of 2, both pages stay created while the user swipes.
        mViewBinding.viewPager.offscreenPageLimit = 2
        // Only the visible page reaches the resumed state; the other page stays started.
        mViewBinding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2

            // Position 0 gives the query list, and any other position gives the history list.
            override fun getItem(position: Int): Fragment = if (position == 0)
                // 查询列表
                childFragmentManager.fragmentFactory.instantiate(
                    requireContext().classLoader,
                    SearchListFragment::class.java.name
                )
            else
            // 搜索历史
                HistoryListFragment.HistoryListFragmentFactory.create(childFragmentManager)


            override fun getPageTitle(position: Int): CharSequence = ""

        }
        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Swipes flow into selectedTab so bound views can follow; nothing here moves the
                // pager when selectedTab changes.
                getViewModel().selectedTab.value = position
            }

        })
        // The dialog appears only when this remote config switch is on.
        if (ConfigUtil.getSwitch("ai_algorithm_warning")) {
            NoticeDialog.create(NoticeTexts.AI_ALGORITHM_WARNING).show(this)
        }


        showInterstitialAd("home_interstitial_ad") { }

    }

    /**
     * Runs on every resume, so VIP status and connectivity changes made while the screen was away
     * are shown.
     */
    override fun onResume() {
        super.onResume()
        // VIP users never see the icon; non-VIP users lose it only when quota is hidden. No branch
        // sets it back to visible, so once hidden it stays hidden.
        if (!AhzyAppHelper.isVip(requireContext())) {
            if (ConfigUtil.isQuotaHidden()) {
                mViewBinding.homeIcVip.visibility  = View.GONE
            }
        }else{
            mViewBinding.homeIcVip.visibility  = View.GONE
        }
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork

        // A null active network or null capabilities falls back to false, so the tips banner
        // shows; for example, with no connection at all activeNetwork is null and tips become
        // visible.
        val isNetReachable = activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
            ?.let { it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
            ?: false

        if (!isNetReachable) {
            mViewBinding.tips.visibility  = View.VISIBLE
        }else{
            mViewBinding.tips.visibility  = View.GONE
        }
    }

    override fun getLoginObserver(): AhzyLoginActivity.LoginResultLauncherLifecycleObserver = loginObserverLazy.value
    override fun getViewModel(): HomePageViewModel = viewModelLazy.value
}
