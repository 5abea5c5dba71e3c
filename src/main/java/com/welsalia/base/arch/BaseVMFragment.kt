package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.base.widget.TopBar
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A page with a data-binding layout ([mViewBinding]) and a view model ([getViewModel]). The
 * layout is [getLayoutId], else the one named after the binding type argument
 * (FragmentHomePageBinding: fragment_home_page). The page that [FragmentContainerActivity] hosts
 * itself gets a [topBar] with a back button, unless [hasOwnHeader]; its child pages get none.
 */
abstract class BaseVMFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    lateinit var mViewBinding: VB
    var topBar: TopBar? = null

    abstract fun getViewModel(): VM

    open fun getLayoutId(): Int? = null

    /** True when the page draws under a translucent status bar. */
    open fun isStatusBarTranslucent(): Boolean = false

    /** True when the layout draws its own header with a back button, so no [topBar] is added. */
    open fun hasOwnHeader(): Boolean = false

    /** Handles the back press of the hosting activity; false lets it finish. */
    open fun handleBackPress(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutId() ?: layoutOfBinding(), container, false)
        if (isStatusBarTranslucent()) {
            QMUIStatusBarHelper.translucent(requireActivity())
        }
        if (activity !is FragmentContainerActivity || parentFragment != null || hasOwnHeader()) {
            return mViewBinding.root
        }
        val bar = TopBar(requireContext()) { goBack() }
        topBar = bar
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(mViewBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    private fun layoutOfBinding(): Int {
        var type: Class<*> = javaClass
        var binding: Any? = null
        while (binding !is Class<*>) {
            binding = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
            type = type.superclass
        }
        val name = binding.simpleName.removeSuffix("Binding")
            .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
        return resources.getIdentifier(name, "layout", requireContext().packageName)
    }

    /** Leaves the page as the back button does. */
    fun goBack() {
        if (!handleBackPress()) {
            requireActivity().finish()
        }
    }

    fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(context, block = block)
}
