package com.norbetro.aisearch.module.mine

import android.os.Bundle
import android.widget.TextView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.mine.AhzyMineFragment
import com.bytedance.sdk.commonsdk.biz.proguard.ch.b
import com.bytedance.sdk.commonsdk.biz.proguard.l4.c
import com.bytedance.sdk.commonsdk.biz.proguard.zg.a
import com.norbetro.aisearch.databinding.FragmentMineBinding
import com.norbetro.aisearch.module.mine.vip.VipFragment

class MineFragment : AhzyMineFragment() {
    /**
     * Unsynchronized lazy; the binding and createViewModel share this one instance.
     */
    private val viewModel: MineViewModel by lazy(LazyThreadSafetyMode.NONE) {
        b.a(this, null, { a(viewModelStore) }, MineViewModel::class, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (mViewBinding as FragmentMineBinding).lifecycleOwner = this
        (mViewBinding as FragmentMineBinding).page = this
        (mViewBinding as FragmentMineBinding).viewModel = viewModel

        val activity = requireActivity()
        c.a(c(activity, "mine_interstitial_ad"), InterstitialAdCallback {

        })
    }

    override fun createViewModel(): BaseViewModel = viewModel

    override fun openVipFromGuide() {
        val starter = IntentStarter(this)
        // Always false here, so VipFragment's back press finishes its activity instead of
        // reopening HomeTabActivity.
        starter.putExtra("from_guide", false)
        IntentStarter.startFragment(starter, VipFragment::class.java)
    }

    override fun createTopView(): TextView {
        // A plain TextView with no text serves as the top view.
        return TextView(requireContext())
    }
}
