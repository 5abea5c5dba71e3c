/*
 * Shows the VIP page: open puts a from_guide flag into the page arguments through IntentStarter,
 * and Koin hands those arguments to VipViewModel as its Bundle. Once the activity exists it makes
 * the status bar translucent with dark icons, binds the view model, page and lifecycle owner into
 * FragmentVipBinding, and blanks the top bar title. The base class takes its protocol, re-check
 * and price list views from the binding, and back presses either go home or close the page
 * depending on fromGuide.
 */
package com.norbetro.aisearch.module.mine.vip

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.norbetro.aisearch.R
import com.norbetro.aisearch.databinding.FragmentVipBinding
import com.norbetro.aisearch.module.base.MYBaseFragment
import com.norbetro.aisearch.module.home_tab.HomeTabActivity

class VipFragment : AhzyVipFragment() {
    companion object {
        /**
         * fromGuide decides where back leads later: true returns to HomeTabActivity, false
         * finishes the activity.
         */
        fun open(fragment: MYBaseFragment<*, *>, fromGuide: Boolean) {
            val starter = IntentStarter(fragment)
            starter.put("from_guide", fromGuide)
            IntentStarter.startFragment(starter, VipFragment::class.java)
        }
    }

    override fun getLayoutId(): Int? = R.layout.fragment_vip

    // ViewModel 以页面的 arguments 作为构造参数
    internal val viewModel: VipViewModel by viewModel { parametersOf(arguments) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        QMUIStatusBarHelper.translucent(requireActivity())
        QMUIStatusBarHelper.setStatusBarLightMode(requireActivity())
        viewModel.setViewModelAction(this)

        (mViewBinding as FragmentVipBinding).viewModel = viewModel
        (mViewBinding as FragmentVipBinding).page = this
        (mViewBinding as FragmentVipBinding).lifecycleOwner = this

        topBar?.setTitle("")
    }

    override fun getProtocolView(): TextView = (mViewBinding as FragmentVipBinding).protocol

    override fun getReCheckView(): TextView = (mViewBinding as FragmentVipBinding).reCheckVip

    override fun getViewModel(): VipViewModel = viewModel

    override fun canSwipeBack(): Boolean {
        return false
    }

    override fun getPriceSpacing(): Int? {
        return 25
    }

    override fun getPriceRecyclerView(): RecyclerView? {
        return (mViewBinding as FragmentVipBinding).priceRecyclerView
    }

    override fun handleBackPress(): Boolean {
        // 从引导页进入时返回首页，否则直接关闭当前页面
        if (viewModel.fromGuide) {
            val starter = IntentStarter(this)
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeTabActivity in the task and removes
            // the activities above it, instead of stacking a new one.
            starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            starter.startActivity(HomeTabActivity::class.java, null)
        } else {
            activity?.finish()
        }
        // Both branches report the back press as handled.
        return true
    }
}
