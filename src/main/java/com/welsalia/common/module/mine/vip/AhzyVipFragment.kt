/*
 * Once the activity is created, wires subclass-supplied views to AhzyVipViewModel. The optional
 * plan list gets a horizontal adapter that reads prices and selected from the view model and
 * redraws whenever either changes. The protocol and re-check views get click handlers, and a
 * membership turning true sets RESULT_OK on the host activity. VipResultLauncherLifecycleObserver
 * opens a subclass page inside FragmentContainerActivity and reports that result.
 */
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbetro.aisearch.module.base.MYBaseFragment
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.ResultLauncherObserver
import com.welsalia.common.data.bean.Price
import com.welsalia.common.util.ConfigUtil
import toast.Toaster

/**
 * The membership page: the plans in [getPriceRecyclerView] (a tap selects one), [buy], the
 * re-check in [getReCheckView] and the protocol link in [getProtocolView].
 */
abstract class AhzyVipFragment : MYBaseFragment<ViewDataBinding, AhzyVipViewModel>() {
    abstract fun getProtocolView(): TextView

    abstract fun getReCheckView(): TextView

    abstract fun getPriceRecyclerView(): RecyclerView?

    open fun getPriceSpacing(): Int? = null

    open fun canSwipeBack(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = getViewModel()
        // A subclass without a plan list returns null and gets no adapter or observers.
        getPriceRecyclerView()?.let { list ->
            list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            val adapter = PriceAdapter(viewModel, getPriceSpacing() ?: 0)
            list.adapter = adapter
            // Both observers redraw every row, because each row's highlight depends on selected
            // and the row count depends on prices.
            viewModel.prices.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
            viewModel.selected.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        }
        getProtocolView().setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ConfigUtil.get("vip_protocol_url"))))
        }
        getReCheckView().setOnClickListener { viewModel.reCheck() }
        // isVip starts from the stored user, so an existing member gets RESULT_OK and the toast as
        // soon as the page starts observing.
        viewModel.isVip.observe(viewLifecycleOwner) {
            if (it) {
                requireActivity().setResult(Activity.RESULT_OK)
                Toaster.show(this, "您已是会员")
            }
        }
    }

    /** Buys the selected plan. */
    fun buy() = getViewModel().buy(requireActivity())

    private class PriceAdapter(val viewModel: AhzyVipViewModel, val spacing: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // The adapter reads prices live instead of keeping a copy, so notifyDataSetChanged alone
        // picks up a new list.
        override fun getItemCount() = viewModel.prices.value!!.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                setPadding(spacing, spacing, spacing, spacing)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val price: Price = viewModel.prices.value!![position]
            (holder.itemView as TextView).apply {
                text = "${price.name}\n¥${price.price}"
                // This uses data class equality, so a plan equal in every field to the selected
                // one is highlighted.
                val chosen = viewModel.selected.value == price
                setBackgroundColor(if (chosen) Color.parseColor("#FFE0B2") else Color.WHITE)
                setTextColor(Color.BLACK)
                // A tap sets selected, and its observer redraws all rows to move the highlight.
                setOnClickListener { viewModel.selected.value = price }
            }
        }
    }

    /** Opens the membership page for a result; resultOk turns true when the user became a member. */
    class VipResultLauncherLifecycleObserver(registry: ActivityResultRegistry) : ResultLauncherObserver(registry, "vip") {
        /**
         * Sends the page's class name as the container's fragment extra, as
         * IntentStarter.startFragment does; activity only supplies the context.
         */
        fun launch(activity: Activity, page: Class<out AhzyVipFragment>) = launch(
            Intent(activity, FragmentContainerActivity::class.java).putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, page.name)
        )
    }
}
