/*
 * Two overloads lead to one anonymous adapter: the (binding, item, position) form wraps its block
 * into the holder form, whose getItemBinding finds VB's static inflate by reflection for every new
 * row.
 */
package com.lansadex.lib_base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter

/**
 * Builds a BindingRvAdapter whose item binding is made by VB's generated
 * inflate(LayoutInflater, ViewGroup, boolean), so callers give only the bind block.
 */
object AdapterUtils {

    inline fun <T, reified VB : ViewBinding> createBindingAdapter(
        crossinline bind: (holder: BaseBindingHolder<VB>, item: T) -> Unit
    ): BindingRvAdapter<T, VB> = object : BindingRvAdapter<T, VB>() {
        override fun onBind(holder: BaseBindingHolder<VB>, item: T) = bind(holder, item)

        override fun getItemBinding(parent: ViewGroup): VB = inflateBinding(VB::class.java, parent)
    }

    /**
     * The position passed on is the holder's bindingAdapterPosition when onBind runs, not the
     * position at tap time.
     */
    inline fun <T, reified VB : ViewBinding> createBindingAdapter(
        crossinline bind: (binding: VB, item: T, position: Int) -> Unit
    ): BindingRvAdapter<T, VB> = createBindingAdapter<T, VB> { holder: BaseBindingHolder<VB>, item: T ->
        bind(holder.binding, item, holder.bindingAdapterPosition)
    }

    fun <VB : ViewBinding> inflateBinding(cls: Class<VB>, parent: ViewGroup): VB {
        val inflate = cls.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // The receiver is null because inflate is static; parent supplies context and layout
        // params, while false leaves attaching to RecyclerView. A VB without that method makes
        // getMethod throw NoSuchMethodException.
        return cls.cast(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false))!!
    }
}
