package com.lansadex.lib_base.adapter.listener

/**
 * Called with the tapped row's item.
 */
fun interface OnItemClickListener<T> {
    fun onClick(item: T)
}
