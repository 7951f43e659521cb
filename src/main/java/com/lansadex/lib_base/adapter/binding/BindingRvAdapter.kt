package com.lansadex.lib_base.adapter.binding

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.listener.OnItemClickListener

/**
 * A list adapter over view bindings: subclasses make the item binding and bind one item. A tap on
 * a row calls the click listeners with its item (and, for setOnClickListener2, its position).
 */
abstract class BindingRvAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseBindingHolder<VB>>() {

    private val data = mutableListOf<T>()
    private var onItemClickListener: OnItemClickListener<T>? = null
    private var onItemClickListener2: ((T, Int) -> Unit)? = null

    abstract fun onBind(holder: BaseBindingHolder<VB>, item: T)

    abstract fun getItemBinding(parent: ViewGroup): VB

    /**
     * Replaces the shown items with a copy of the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: OnItemClickListener<T>) {
        onItemClickListener = listener
    }

    fun setOnClickListener2(listener: (T, Int) -> Unit) {
        onItemClickListener2 = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> =
        BaseBindingHolder(getItemBinding(parent))

    override fun onBindViewHolder(holder: BaseBindingHolder<VB>, position: Int) {
        val item = data[position]
        // The position is read at tap time, so a row moved since binding reports where it is now.
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.onClick(data[pos])
            onItemClickListener2?.invoke(data[pos], pos)
        }
        onBind(holder, item)
    }
}
