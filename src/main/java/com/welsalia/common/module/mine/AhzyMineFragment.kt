package com.welsalia.common.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.norbetro.aisearch.R
import com.norbetro.aisearch.module.base.MYBaseFragment

/** The mine page: [createTopView] above the fragment_mine layout. */
abstract class AhzyMineFragment : MYBaseFragment<ViewDataBinding, AhzyMineViewModel>() {
    override fun getLayoutId(): Int? = R.layout.fragment_mine

    /** Opens the membership page as the guide does. */
    abstract fun openVipFromGuide()

    abstract fun createTopView(): TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = super.onCreateView(inflater, container, savedInstanceState)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(createTopView())
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /** The user may have signed in or bought a membership elsewhere. */
    override fun onResume() {
        super.onResume()
        getViewModel().refresh()
    }
}
