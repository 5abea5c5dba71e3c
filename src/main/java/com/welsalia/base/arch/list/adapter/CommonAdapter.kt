package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.OnItemClickListener

/**
 * A list adapter over data-binding item layouts: [getItemLayoutId] gives the item layout, each
 * item is bound to the layout's variable [itemVariableId]. A tap on an item goes to the listener's
 * onItemClick, a tap on a child view the layout marks clickable to its onItemChildClick.
 */
abstract class CommonAdapter<T>(
    private val itemVariableId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val listener: OnItemClickListener<T>?
) : ListAdapter<T, CommonAdapter.BindingHolder>(diffCallback) {

    /** The item layout. */
    abstract fun getItemLayoutId(): Int

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getItemLayoutId(), parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(itemVariableId, item)
        holder.binding.executePendingBindings()
        val itemView = holder.itemView
        itemView.setOnClickListener {
            listener?.onItemClick(itemView, it, item as Any, holder.bindingAdapterPosition)
        }
        clickableChildren(itemView).forEach { child ->
            child.setOnClickListener {
                listener?.onItemChildClick(itemView, it, item, holder.bindingAdapterPosition)
            }
        }
    }

    private fun clickableChildren(view: View): List<View> {
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).map { view.getChildAt(it) }.flatMap { child ->
            (if (child.isClickable) listOf(child) else emptyList()) + clickableChildren(child)
        }
    }
}
