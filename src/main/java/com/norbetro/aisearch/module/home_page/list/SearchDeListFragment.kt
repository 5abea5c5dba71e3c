/*
 * Lists saved SearchDe words in a two-column grid with an empty-state layout and no paging, and
 * lets the user delete an entry or open it in AiShowFragment. Opening depends on
 * ConfigUtil.isQuotaHidden and the view model's freeCount. When the quota is hidden, the word
 * opens directly. Otherwise a count of zero or less shows a toast and routes to VipFragment
 * instead. onActivityCreated binds the view model, starts loading, sets the grid, and makes the
 * keyboard's search action just hide the keyboard. It then focuses the search field and asks for
 * the keyboard to show. onResume reloads so that changes appear when the page comes back into
 * view.
 */
package com.norbetro.aisearch.module.home_page.list

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createPageAdapter
import com.bytedance.sdk.commonsdk.biz.proguard.page.list.ListConfig
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.util.ConfigUtil
import toast.Toaster
import com.norbetro.aisearch.util.Logger
import com.norbetro.aisearch.R
import com.norbetro.aisearch.data.bean.SearchDe
import com.norbetro.aisearch.data.bean.SearchDeDataBean
import com.norbetro.aisearch.databinding.SearchdeFragmentListBinding
import com.norbetro.aisearch.module.base.MYBaseListFragment
import com.norbetro.aisearch.module.home_page.show.AiShowFragment
import com.norbetro.aisearch.module.mine.vip.VipFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal

class SearchDeListFragment : MYBaseListFragment<SearchDe>() {

    override fun onItemChildClick(itemView: View, view: View, item: SearchDe, position: Int) {
        when (view.id) {
            // Deletion matches on timestamp alone, so all SearchDe rows sharing that timestamp go;
            // reload then re-reads the table.
            R.id.ivDelete -> {
                // 删除 litepal 中的记录
                LitePal.deleteAll(SearchDeDataBean::class.java, "timestamp=${item.timestamp}")
                viewModel.reload()
            }
            else -> {
                val bundle = Bundle()
                // With the quota hidden, the free-count check is skipped entirely and the word
                // always opens.
                if(ConfigUtil.isQuotaHidden()){
                    bundle.putString("content",item.word)
                    val starter = IntentStarter(this)
                    starter.args = bundle
                    IntentStarter.startFragment(starter, AiShowFragment::class.java)
                }else{
                    // freeCount is asserted non-null. A count of 0 or below sends the user to
                    // VipFragment with from_guide set to false instead of opening the word.
                    if(viewModel.freeCount.value!! <= 0){
                        Toaster.show(this, "免费次数已用完")
                        val starter = IntentStarter(this)
                        starter.put("from_guide", false)
                        IntentStarter.startFragment(starter, VipFragment::class.java)
                    }else{
                        // The word goes under "content" in both opening branches, so
                        // AiShowFragment gets it the same way from either path.
                        bundle.putString("content",item.word)
                        val starter = IntentStarter(this)
                        starter.args = bundle
                        IntentStarter.startFragment(starter, AiShowFragment::class.java)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (mViewBinding as SearchdeFragmentListBinding).lifecycleOwner = viewLifecycleOwner
        (mViewBinding as SearchdeFragmentListBinding).page = this
        (mViewBinding as SearchdeFragmentListBinding).viewModel = viewModel
        // The binding is set first, so the layout is wired to the view model before loading
        // begins.
        viewModel.startLoad()
        (mViewBinding as SearchdeFragmentListBinding).recyclerView.layoutManager = GridLayoutManager(requireContext(),2)
        (mViewBinding as SearchdeFragmentListBinding).seachSubstance.setOnEditorActionListener { v, actionId, event ->
            // 点击键盘搜索按钮时
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏键盘
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(v.windowToken, 0)
                // Returning true marks the search action as handled; any other action returns
                // false and is left to default editor handling.
                true
            } else {
                false
            }
        }

        // 打开键盘
        val seachSubstance = (mViewBinding as SearchdeFragmentListBinding).seachSubstance
        Logger.tag("TAG")
        Logger.d("openKeyboard: ")
        // Focus is taken first because the input method shows for the focused view. SHOW_IMPLICIT
        // is only a hint, so the system may still keep the keyboard hidden.
        seachSubstance.requestFocus()
        val inputMethodManager = seachSubstance.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(seachSubstance, InputMethodManager.SHOW_IMPLICIT)
    }


    override fun createListConfig(): ListConfig {
        val config = super.createListConfig()
        // Uses layout_empty as the empty-state view and keeps the rest of the base config.
        config.empty = R.layout.layout_empty
        return config
    }

    /**
     * Paging is off, because loadHistory returns every stored word at once.
     */
    override fun isPagingEnabled(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // The table is re-read on every resume, after the base onResume has run.
        viewModel.reload()
    }

    /**
     * Koin also has to supply the MainApi that SearchDeListViewModel's constructor takes.
     */
    private val viewModel by viewModel<SearchDeListViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * A single adapter instance is made at construction and returned by createAdapter on each
     * call.
     */
    private val adapter =
        createPageAdapter<SearchDe>(R.layout.searchde_fragment_list)

    override fun createAdapter(): CommonAdapter<SearchDe> = adapter

}
