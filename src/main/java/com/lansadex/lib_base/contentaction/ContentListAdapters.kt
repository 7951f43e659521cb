/*
 * Builds RecyclerView adapters for lists of ContentActionItem in two ways. The tag-based create
 * looks up an adapter factory and a click handler in ContentTagRegistry. The generic create builds
 * an adapter directly from a ViewBinding type and two callbacks, and it can also register them
 * under a tag so later tag-based calls produce the same kind of adapter. Both paths attach a click
 * listener first and then pass in the data.
 */
package com.lansadex.lib_base.contentaction

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.listener.OnItemClickListener

/**
 * 按 tag 创建列表 Adapter，并注入点击处理：`tag -> Adapter`。
 */
object ContentListAdapters {

    fun create(
        context: Context,
        tag: String,
        data: List<ContentActionItem>,
        onClick: ContentTagRegistry.OnItemClick? = null,
    ): BindingRvAdapter<ContentActionItem, out ViewBinding>? {
        // When no factory is registered for the tag, this returns null and sets no listener or
        // data.
        val adapter = ContentTagRegistry.createAdapterForTag(tag) ?: return null
        // A handler passed by the caller takes precedence over the registered one. If neither
        // exists, the listener is still attached but clicks do nothing.
        val clickHandler = onClick ?: ContentTagRegistry.getItemClick(tag)
        adapter.setOnClickListener(OnItemClickListener { item: ContentActionItem ->
            clickHandler?.onClick(context, item)
        })
        adapter.setNewData(data)
        return adapter
    }

    inline fun <reified VB : ViewBinding> create(
        context: Context,
        data: List<ContentActionItem>,
        crossinline onBind: (holder: BaseBindingHolder<VB>, item: ContentActionItem) -> Unit,
        crossinline onClick: (context: Context, item: ContentActionItem) -> Unit,
        tag: String? = null,
    ): BindingRvAdapter<ContentActionItem, VB> {
        // A null or blank tag skips registration. Registering a tag that already exists replaces
        // its earlier factory and click handler.
        if (!tag.isNullOrBlank()) {
            ContentTagRegistry.registerItemBinder<VB>(
                tag = tag,
                onBind = { holder, item -> onBind(holder, item) },
                onClick = { ctx, item -> onClick(ctx, item) },
            )
        }
        val adapter = object : BindingRvAdapter<ContentActionItem, VB>() {
            override fun onBind(holder: BaseBindingHolder<VB>, item: ContentActionItem) {
                onBind.invoke(holder, item)
            }

            // The reflective lookup runs each time an item binding is created. If VB has no static
            // inflate(LayoutInflater, ViewGroup, boolean), getMethod throws NoSuchMethodException.
            override fun getItemBinding(parent: ViewGroup): VB {
                // 反射调用 VB.inflate(LayoutInflater, ViewGroup, boolean)
                val inflate = VB::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType,
                )
                return inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
            }
        }
        // This listener calls the caller's lambda directly, not the registry entry, so it works
        // even when no tag is given.
        adapter.setOnClickListener(OnItemClickListener { item: ContentActionItem -> onClick(context, item) })
        adapter.setNewData(data)
        return adapter
    }
}
