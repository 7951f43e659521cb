/*
 * The binding's root becomes itemView, so context is the context the row was inflated with.
 */
package com.lansadex.lib_base.adapter.binding

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row holding its item binding.
 */
class BaseBindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    val context: Context get() = itemView.context
}
