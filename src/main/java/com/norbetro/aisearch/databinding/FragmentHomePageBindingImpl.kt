/*
 * executeBindings handles two masks separately. The label styling depends on the view model and
 * its LiveData, while the click listeners depend only on the page. Setters and LiveData changes OR
 * bits into mDirtyFlags under the lock and request a rebind, and each pass takes and clears all
 * bits at once.
 */
package com.norbetro.aisearch.databinding

import android.graphics.Color
import android.graphics.Typeface
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.norbetro.aisearch.BR
import com.norbetro.aisearch.R
import com.norbetro.aisearch.module.home_page.HomePageFragment
import com.norbetro.aisearch.module.home_page.HomePageViewModel

/**
 * Binds fragment_home_page. The tab labels "热搜" (index 0) and "历史" (index 1) follow
 * viewModel.selectedTab (selected, bold and dark for the current one), and a click on a label
 * moves the page's pager to that index. Dirty bits: 0x1 viewModel.selectedTab (slot 0), 0x2 page,
 * 0x4 view model, 0x8 everything.
 */
class FragmentHomePageBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentHomePageBinding(
    bindingComponent, root, 1,
    bindings[3] as ImageView,
    bindings[4] as TextView,
    bindings[5] as ViewPager
) {
    /**
     * Every bit is set until init's invalidateAll narrows the flags to 0x8.
     */
    private var mDirtyFlags = -1L
    private val mboundView0: LinearLayout = bindings[0] as LinearLayout
    /**
     * A label's position in this array is the pager index it selects and the selectedTab value
     * that styles it.
     */
    private val tabLabels: Array<TextView> = arrayOf(bindings[1] as TextView, bindings[2] as TextView)

    /**
     * mapBindings fills 6 slots: 0 to 2 are the tagged root and labels, and 3 to 5 are the views
     * listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    /**
     * This block must stay below the property declarations: Kotlin runs initializers in textual
     * order, so tabLabels would still be null here otherwise.
     */
    init {
        mboundView0.tag = null
        for (label in tabLabels) {
            label.tag = null
        }
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as HomePageFragment?)
            BR.viewModel -> setViewModel(variable as HomePageViewModel?)
            else -> return false
        }
        return true
    }

    override fun setPage(page: HomePageFragment?) {
        mPage = page
        synchronized(this) {
            // 0x2 is only in mask 0xa, so a new page rebinds the listeners but not the label
            // styles.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: HomePageViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            // 0x4 is only in mask 0xd, so a new view model restyles the labels and re-registers
            // selectedTab.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /** Slot 0 is viewModel.selectedTab; a change of its value marks bit 0x1. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val flags: Long = synchronized(this) {
            val pending = mDirtyFlags
            // Clearing under the lock leaves the bit of any change made during this pass for the
            // next one.
            mDirtyFlags = 0L
            pending
        }
        val page = mPage
        val viewModel = mViewModel
        if ((flags and 0xdL) != 0L) {
            val selectedTab: MutableLiveData<Int>? = viewModel?.selectedTab
            updateLiveDataRegistration(0, selectedTab)
            // A missing view model or value counts as tab 0. With selectedTab 1, label 1 becomes
            // selected, bold and #222222, while label 0 turns normal and #888888. A value outside
            // 0..1 leaves both labels unselected.
            val selected = selectedTab?.value ?: 0
            tabLabels.forEachIndexed { index, label ->
                val isSelected = index == selected
                label.isSelected = isSelected
                label.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
                label.setTextColor(if (isSelected) Color.parseColor("#222222") else Color.parseColor("#888888"))
            }
        }
        if ((flags and 0xaL) != 0L) {
            // The listener keeps the page captured now and reads its binding's viewPager only when
            // clicked; without a page, both labels lose their listeners.
            tabLabels.forEachIndexed { index, label ->
                label.setOnClickListener(
                    if (page == null) null
                    else View.OnClickListener { page.mViewBinding.viewPager.currentItem = index }
                )
            }
        }
    }

    companion object {
        /**
         * Indices 3, 4 and 5 match the order in which the constructor casts the views for the base
         * class.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.homeIcVip, 3)
            put(R.id.tips, 4)
            put(R.id.viewPager, 5)
        }
    }
}
