/*
 * Binds this fragment, as lifecycle owner and click listener, and its Koin view model into
 * FragmentMineBinding once the activity exists, then shows the "mine_interstitial_ad"
 * interstitial; openVipFromGuide launches VipFragment.
 */
package com.norbetro.aisearch.module.mine

import android.os.Bundle
import android.widget.TextView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.mine.AhzyMineFragment
import com.bytedance.sdk.commonsdk.biz.proguard.ad.InterstitialAdPlacement
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.norbetro.aisearch.databinding.FragmentMineBinding
import com.norbetro.aisearch.module.mine.vip.VipFragment

class MineFragment : AhzyMineFragment() {
    /**
     * Koin resolves it lazily; getViewModel returns this same instance, so the base class and the
     * binding share it.
     */
    internal val viewModel: MineViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (mViewBinding as FragmentMineBinding).lifecycleOwner = this
        (mViewBinding as FragmentMineBinding).onClickListener = this
        (mViewBinding as FragmentMineBinding).viewModel = viewModel

        InterstitialAdPlacement.show(InterstitialAdPlacement(requireActivity(), "mine_interstitial_ad"), InterstitialAdCallback {

        })
    }

    override fun getViewModel(): MineViewModel = viewModel

    /**
     * from_guide is false here, so back on the VIP page finishes the activity rather than
     * returning home.
     */
    override fun openVipFromGuide() {
        val starter = IntentStarter(this)
        starter.put("from_guide", false)
        IntentStarter.startFragment(starter, VipFragment::class.java)
    }

    override fun createTopView(): TextView {
        return TextView(requireContext())
    }
}
