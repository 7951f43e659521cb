/*
 * Shows a list or grid of items whose adapter is built by the companion's launch helpers. Those
 * helpers store the adapter in a companion field, then start the activity with title, column count
 * and padding extras. initView reads the extras, takes the stored adapter, or the one retained
 * across a configuration change, and clears the field. The two assets helpers list files in an
 * asset folder, strip the extension and bind each name to a row that opens a text or image viewer.
 */
package com.lansadex.lib_base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.contentaction.ContentActionItem
import com.lansadex.lib_base.contentaction.ContentListAdapters
import com.lansadex.lib_base.databinding.Activity260317CustomAdLinearListBinding
import com.lansadex.lib_base.databinding.Item260317CustomAdLinearListTextBinding
import com.lansadex.lib_base.recycler.getDp
import com.lansadex.lib_base.recycler.goActivity

/**
 * The binding factory inflates the shared layout with its titleBar, adFlow and rv views.
 */
class CustomAdGridListActivity : BaseActivity<BaseViewModel, Activity260317CustomAdLinearListBinding>({
    Activity260317CustomAdLinearListBinding.inflate(it)
}) {
    override fun initView() {
        setTopView(binding.titleBar)
        initInformationFlowAd(binding.adFlow)
        initIntent()
        // A screen recreated after a configuration change gets back the adapter it showed.
        binding.rv.adapter = adapter ?: lastCustomNonConfigurationInstance as BindingRvAdapter<*, *>?
        adapter = null

    }

    // Returning the live adapter lets a recreated instance reuse it after the companion field has
    // already been cleared.
    @Deprecated("Deprecated in Java")
    override fun onRetainCustomNonConfigurationInstance(): Any? = binding.rv.adapter

    // Missing extras fall back to defaults: span 2 and padding 0 before getDp is applied.
    private fun initIntent() {
        intent.getStringExtra("title")?.let { binding.titleBar.setTitle(it) }
        val span = intent.getIntExtra("span", 2)
        val paddingTop = getDp(intent.getIntExtra("paddingTop", 0))
        val paddingBottom = getDp(intent.getIntExtra("paddingBottom", 0))
        val paddingLeft = getDp(intent.getIntExtra("paddingLeft", 0))
        val paddingRight = getDp(intent.getIntExtra("paddingRight", 0))

        // A span of 1, 0 or below gives a single-column linear list; a span of 3 gives a
        // three-column grid.
        if (span < 2)
            binding.rv.layoutManager = LinearLayoutManager(this)
        else binding.rv.layoutManager = GridLayoutManager(this, span)
        binding.rv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }
    companion object {
        // Handed over to the activity being started; cleared once it is attached in initView
        private var adapter: BindingRvAdapter<*, *>? = null
        /**
         * Only the adapter goes through the companion field; everything else travels as intent
         * extras that initIntent reads back.
         */
        fun start(
            context: Context?, adapter: BindingRvAdapter<*, *>, title: String = "", span: Int = 2,
            paddingTop: Int? = null,
            paddingBottom: Int? = null,
            paddingLeft: Int? = null,
            paddingRight: Int? = null
        ) {
            // This must be set before goActivity, because initView of the started instance picks
            // it up.
            CustomAdGridListActivity.adapter = adapter
            context?.goActivity(CustomAdGridListActivity::class.java) {
                putExtra("title", title)
                putExtra("span", span)
                putExtra("paddingTop", paddingTop)
                putExtra("paddingBottom", paddingBottom)
                putExtra("paddingLeft", paddingLeft)
                putExtra("paddingRight", paddingRight)
            }
        }
        /**
         * key, ratio, the selected resId and the optional ContentActionItem are handed to
         * LongTextLoaderActivity when a row is clicked.
         */
        fun startAssetsLongText(
            context: Context?, assetsPath: String, key: String = "o3Xj4jubWJcITF2g",
            extension: String = "txt",
            ratio: String = "",
            resIds: List<Int> = emptyList(),
            title: String = "",
            span: Int = 2,
            paddingTop: Int? = null,
            paddingBottom: Int? = null,
            paddingLeft: Int? = null,
            paddingRight: Int? = null,
            tag: String = "",
        ) {
            // A folder holding "a.txt" and "b.txt" yields rows "a" and "b"; a name without the
            // suffix is kept whole, and a null context gives an empty list.
            val list = context?.assets?.list(assetsPath)?.map { it.removeSuffix(".$extension") } ?: emptyList()
            val adapter = AdapterUtils.createBindingAdapter<String, Item260317CustomAdLinearListTextBinding> { holder, item ->
                holder.binding.tv.text = item
                // The divider is hidden only on the first row, so lines appear between rows and
                // not above the list.
                holder.binding.vLine.visibility = if (holder.bindingAdapterPosition == 0) View.GONE else
                    View.VISIBLE
            }.apply {
                setOnClickListener2 { item, position ->
                    val filePath = "$assetsPath/$item.$extension"
                    // A blank tag means no ContentActionItem is built and null is passed on.
                    val listItem = if (tag.isBlank()) null
                    else ContentActionItem.create(
                        filePath, tag,
                        buildMap {
                            put("title", item)
                            put("assetsFilePath", filePath)
                            put("decryptKey", key)
                        }
                    )
                    // Images cycle through resIds by position: with three ids, position 4 uses
                    // resIds[1]; an empty list passes 0.
                    LongTextLoaderActivity.start(
                        context, item, filePath, key, 15, 20, 15, 15,
                        if (resIds.isEmpty()) 0 else resIds[position % resIds.size],
                        ratio, 10f, 10, null, 15, 15,
                        actionItem = listItem
                    )
                }
            }
            adapter.setNewData(list)
            start(context, adapter, title, span, paddingTop, paddingBottom, paddingLeft, paddingRight)
        }
        /**
         * Unlike the text variant, it builds a ContentActionItem for every file, even with a blank
         * tag, and opens LongImageLoaderActivity from it.
         */
        fun startAssetsLongImage(
            context: Context?, assetsPath: String, key: String = "o3Xj4jubWJcITF2g",
            extension: String = "jpg",
            title: String = "",
            span: Int = 2,
            paddingTop: Int? = null,
            paddingBottom: Int? = null,
            paddingLeft: Int? = null,
            paddingRight: Int? = null,
            tag: String = "",
        ) {
            // The stripped name becomes the row title and, with the extension added back, the
            // asset path stored in each item's payload.
            val list = context?.assets?.list(assetsPath)?.map { it.removeSuffix(".$extension") } ?: emptyList()
            val listItems = list.map { item ->
                val filePath = "$assetsPath/$item.$extension"
                ContentActionItem.create(
                    filePath, tag,
                    buildMap {
                        put("title", item)
                        put("assetsFilePath", filePath)
                        put("decryptKey", key)
                    }
                )
            }
            // With a null context the function returns here, before the companion field is set or
            // any activity is started.
            val adapter = ContentListAdapters.create<Item260317CustomAdLinearListTextBinding>(
                context ?: return, listItems,
                { holder, item ->
                    holder.binding.tv.text = item.payload["title"]
                    holder.binding.vLine.visibility = if (holder.bindingAdapterPosition == 0) View.GONE else
                        View.VISIBLE
                }, { ctx, item ->
                LongImageLoaderActivity.start(ctx, "", item.payload["assetsFilePath"] ?: "", item.payload["decryptKey"] ?: key, item)
            }, tag)
            // The same listItems passed to create are set again as the adapter's data before
            // launch.
            adapter.setNewData(listItems)
            start(context, adapter, title, span, paddingTop, paddingBottom, paddingLeft, paddingRight)
        }
    }
}
