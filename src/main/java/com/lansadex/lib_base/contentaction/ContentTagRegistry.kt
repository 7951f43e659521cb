/*
 * Holds two independent maps keyed by a string tag: one for adapter factories and one for item
 * click handlers. Pages register entries through putAdapterFactory, putItemClick or
 * registerItemBinder, which can fill both maps. Later, createAdapterForTag builds an adapter and
 * getItemClick returns the handler for that tag. A separate flag records whether code is running
 * inside runFromActionList.
 */
package com.lansadex.lib_base.contentaction

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter

/**
 * 所有“按 tag 创建 Adapter / 绑定点击”的注册/创建集中放到这里。
 *
 * - 视图绑定（item 的 inflate + bind）：[registerItemBinder] / [putAdapterFactory]
 * - 点击事件（item click）：[putItemClick]
 *
 * 使用约定：
 * - Adapter 工厂：负责创建并配置 `BindingRvAdapter`（自定义布局时在这里完成 ViewBinding 绑定）
 * - ItemClick：负责把点击转发给页面
 */
object ContentTagRegistry {

    /**
     * 标记当前是否处于 [runFromActionList] 的执行期间。
     */
    @Volatile
    var fromActionList: Boolean = false
        private set

    /**
     * The flag is reset in finally, so it returns to false even when the block throws.
     */
    fun <R> runFromActionList(block: () -> R): R {
        fromActionList = true
        try {
            return block()
        } finally {
            fromActionList = false
        }
    }

    // -----------------
    // ItemClick
    // -----------------

    fun interface OnItemClick {
        fun onClick(context: Context, item: ContentActionItem)
    }

    /**
     * Each tag maps to at most one handler, and insertion order is kept.
     */
    private val itemClickers: MutableMap<String, OnItemClick> = linkedMapOf()

    // -----------------
    // Adapter
    // -----------------

    private val adapterFactories: MutableMap<String, () -> BindingRvAdapter<ContentActionItem, out ViewBinding>> =
        linkedMapOf()

    /**
     * 绑定该 tag 的“点击处理”。
     */
    fun putItemClick(tag: String, onClick: OnItemClick) {
        // A later call with the same tag replaces the previous handler.
        itemClickers[tag] = onClick
    }

    /**
     * 绑定该 tag 使用的 Adapter 工厂。
     */
    fun putAdapterFactory(tag: String, factory: () -> BindingRvAdapter<ContentActionItem, out ViewBinding>) {
        // A later call with the same tag replaces the previous factory. Adapters that were already
        // created are not affected.
        adapterFactories[tag] = factory
    }

    /**
     * 按 ViewBinding 类型 [VB] 注册该 tag 的 Adapter 工厂（item 通过反射调用 `VB.inflate(...)` 创建）；
     * onClick 非空时同时登记 ItemClick。
     */
    inline fun <reified VB : ViewBinding> registerItemBinder(
        tag: String,
        crossinline onBind: (holder: BaseBindingHolder<VB>, item: ContentActionItem) -> Unit,
        onClick: OnItemClick? = null,
    ) {
        // The class object is captured here so the stored factory lambda can call the non-inline
        // inflateBinding long after this call returns.
        val vbClass = VB::class.java
        putAdapterFactory(tag) {
            object : BindingRvAdapter<ContentActionItem, VB>() {
                override fun onBind(holder: BaseBindingHolder<VB>, item: ContentActionItem) {
                    onBind.invoke(holder, item)
                }

                override fun getItemBinding(parent: ViewGroup): VB {
                    return inflateBinding(vbClass, parent)
                }
            }
        }
        // A null onClick leaves any existing handler for this tag in place, so that handler stays
        // paired with the new factory.
        if (onClick != null) {
            putItemClick(tag, onClick)
        }
    }

    fun getItemClick(tag: String): OnItemClick? {
        return itemClickers[tag]
    }

    fun createAdapterForTag(tag: String): BindingRvAdapter<ContentActionItem, out ViewBinding>? {
        // The factory runs on every call, so each call returns a new adapter instance. An unknown
        // tag gives null.
        return adapterFactories[tag]?.invoke()
    }

    fun hasItemBinder(tag: String): Boolean {
        // Only factories are checked, so a tag that has just a click handler returns false.
        return adapterFactories.containsKey(tag)
    }

    /**
     * The inflate method is static, so it is invoked with a null receiver. Passing false leaves
     * the root view unattached to the parent.
     */
    fun <VB : ViewBinding> inflateBinding(vbClass: Class<VB>, parent: ViewGroup): VB {
        val inflate = vbClass.getMethod(
            "inflate",
            android.view.LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType,
        )
        @Suppress("UNCHECKED_CAST")
        return inflate.invoke(null, android.view.LayoutInflater.from(parent.context), parent, false) as VB
    }
}
