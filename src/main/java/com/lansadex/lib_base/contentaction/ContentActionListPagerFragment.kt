/*
 * Shows the saved content actions of one ContentActionType in a RecyclerView, optionally narrowed
 * to one tag. initView reads type, tag, span and padding from the arguments, then lays out the
 * list, picks an adapter and loads data, in that order, since reload needs the adapter. onResume
 * reloads every time the page returns. The adapter comes from ContentTagRegistry when the tag has
 * one registered, else a built-in default. Item clicks go to the registry's handler for the item's
 * own tag, and the data comes from ContentActionStore.
 */
package com.lansadex.lib_base.contentaction

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.databinding.Fragment0723ContentActionListPagerBinding
import com.lansadex.lib_base.databinding.Item0723ContentActionDefaultBinding
import com.lansadex.lib_base.recycler.getDp

class ContentActionListPagerFragment : BaseFragment<BaseViewModel, Fragment0723ContentActionListPagerBinding>(
    Fragment0723ContentActionListPagerBinding::inflate
) {

    companion object {
        const val ARG_TYPE = "type"
        const val ARG_TAG = "tag"
        const val ARG_SPAN = "span"
        const val ARG_PADDING_TOP = "paddingTop"
        const val ARG_PADDING_BOTTOM = "paddingBottom"
        const val ARG_PADDING_LEFT = "paddingLeft"
        const val ARG_PADDING_RIGHT = "paddingRight"
    }

    private lateinit var type: ContentActionType
    private var listTag: String = ""
    private var span: Int = 1
    private var listAdapter: BindingRvAdapter<ContentActionItem, *>? = null
    /**
     * True while the built-in adapter is shown; onResume uses it to swap in a registered adapter
     * once the tag gains a binder.
     */
    private var usingDefaultAdapter = true

    override fun initView() {
        val rawType = arguments?.getString(ARG_TYPE) ?: ContentActionType.FAVORITE.name
        // valueOf throws for an unknown name; runCatching turns that into FAVORITE, so a bad
        // argument shows the favorite list instead of crashing.
        type = runCatching { ContentActionType.valueOf(rawType) }.getOrDefault(ContentActionType.FAVORITE)
        listTag = arguments?.getString(ARG_TAG).orEmpty()
        span = arguments?.getInt(ARG_SPAN, 1) ?: 1

        applyLayout()
        bindListAdapter()
        reload()
    }

    override fun onResume() {
        super.onResume()
        // A binder may be registered after initView ran. Rebinding here replaces the default
        // adapter once one can be created, after which this check stops passing.
        if (usingDefaultAdapter && ContentTagRegistry.hasItemBinder(listTag)) {
            bindListAdapter()
        }
        reload()
    }

    /**
     * 列表 padding 取自 arguments（单位 dp）；span 小于 2 时用线性布局，否则用网格布局。
     */
    private fun applyLayout() {
        val paddingTop = getDp(arguments?.getInt(ARG_PADDING_TOP, 0) ?: 0)
        val paddingBottom = getDp(arguments?.getInt(ARG_PADDING_BOTTOM, 0) ?: 0)
        val paddingLeft = getDp(arguments?.getInt(ARG_PADDING_LEFT, 0) ?: 0)
        val paddingRight = getDp(arguments?.getInt(ARG_PADDING_RIGHT, 0) ?: 0)
        binding.rv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        binding.rv.layoutManager = if (span < 2) {
            LinearLayoutManager(requireContext())
        } else {
            GridLayoutManager(requireContext(), span)
        }
    }

    /**
     * 优先使用 tag 注册的 adapter，没有时使用默认 adapter；
     * 点击交给 tag 注册的点击回调处理。
     */
    private fun bindListAdapter() {
        // Sets usingDefaultAdapter as a side effect. Each call builds a new adapter with a new
        // click listener.
        val adapter = ContentTagRegistry.createAdapterForTag(listTag)
            ?.also { usingDefaultAdapter = false }
            ?: createDefaultAdapter().also { usingDefaultAdapter = true }
        adapter.setOnClickListener { item ->
            val ctx = context ?: return@setOnClickListener
            // Looks up the handler by the clicked item's tag, not listTag, so items in an all-tags
            // list each reach their own handler.
            ContentTagRegistry.runFromActionList { ContentTagRegistry.getItemClick(item.tag)?.onClick(ctx, item) }
        }
        listAdapter = adapter
        binding.rv.adapter = adapter
    }

    private fun reload() {
        val adapter = listAdapter ?: return
        // "全部" or a blank tag shows every item of the type; any other tag filters the list.
        val list = if (listTag == "全部" || listTag.isBlank()) {
            ContentActionStore.getList(type)
        } else {
            ContentActionStore.getListByTag(type, listTag)
        }
        adapter.setNewData(list)
        // Toggled on every reload so the empty placeholder follows the current list.
        binding.ivEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun createDefaultAdapter(): BindingRvAdapter<ContentActionItem, Item0723ContentActionDefaultBinding> {
        return object : BindingRvAdapter<ContentActionItem, Item0723ContentActionDefaultBinding>() {
            override fun getItemBinding(parent: ViewGroup): Item0723ContentActionDefaultBinding {
                return Item0723ContentActionDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            override fun onBind(holder: BaseBindingHolder<Item0723ContentActionDefaultBinding>, item: ContentActionItem) {
                holder.binding.tvTitle.text = item.payload["title"].orEmpty()
                holder.binding.tvTag.text = item.tag
            }
        }
    }
}
