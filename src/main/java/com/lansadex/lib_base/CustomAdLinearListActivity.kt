/*
 * Lists the entries of a folder or a caller-built adapter in a list screen that also shows an
 * information-flow ad, and opens a reader when a row is tapped. The static start method stores the
 * adapter in the companion object and then launches the activity, whose initView attaches that
 * same adapter to the list. The two asset helpers build a string adapter from the folder's file
 * names, wire row clicks to the long-text or long-image screen, and hand that adapter to start.
 */
package com.lansadex.lib_base

import android.content.Context
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.databinding.Activity260317CustomAdLinearListBinding
import com.lansadex.lib_base.databinding.ItemCustomAdTextBinding
import com.lansadex.lib_base.recycler.goActivity
import java.io.IOException

@Deprecated("20260402 请改用 CustomAdGridListActivity")
class CustomAdLinearListActivity : BaseActivity<BaseViewModel, Activity260317CustomAdLinearListBinding>(
    Activity260317CustomAdLinearListBinding::inflate
) {

    companion object {

        /**
         * Written by start and read by initView, which clears it; a screen restored without start
         * shows an empty list.
         */
        private var adapter: BindingRvAdapter<*, *>? = null

        /**
         * 启动 [CustomAdLinearListActivity] Activity 并行信息流广告
         */
        fun start(context: Context?, adapter: BindingRvAdapter<*, *>, title: String = "") {
            // Stored before launching so initView can find it; with a null context it is still
            // stored but no activity starts.
            this.adapter = adapter
            context?.goActivity(CustomAdLinearListActivity::class.java) {
                putExtra("title", title)
            }
        }

        /**
         * 启动 [CustomAdLinearListActivity] Activity 并行信息流广告 长文本列表从assets文件夹
         *
         * @param context        context
         * @param assetsPath      assets文件夹名称带路径
         * @param key             key
         * @param extension       后缀名
         * @param ratio           height / width 比例
         * @param resIds           图标数组
         * @param title           标题
         */
        @Throws(IOException::class)
        fun startAssetsLongText(
            context: Context?, assetsPath: String, key: String = "YOUR_ASSET_KEY",
            extension: String = "txt", ratio: String = "", resIds: List<Int> = listOf(), title: String = ""
        ) {
            // Each row shows a file name with its extension removed.
            AdapterUtils.createBindingAdapter<String, ItemCustomAdTextBinding> { binding, item, _ ->
                binding.tvTitle.text = item
            }.let { adapter ->
                adapter.setOnClickListener2 { name, position ->
                    val path = "$assetsPath/$name.$extension"
                    // Icons repeat in a cycle: with three ids, row 4 gets resIds[4 % 3] =
                    // resIds[1]; an empty list passes 0.
                    LongTextLoaderActivity.start(
                        context, name, path, key, 15, 20, 15, 15,
                        if (resIds.isEmpty()) 0 else resIds[position % resIds.size], ratio, 10f, 10,
                        bannerMarginLeft = 15, bannerMarginRight = 15
                    )
                }
                // A name such as "a.txt" becomes "a", and the click handler rebuilds
                // "assetsPath/a.txt" from it; a null context gives an empty list.
                // AssetManager.list can throw IOException, which is why this method declares it.
                adapter.setNewData(
                    context?.assets?.list(assetsPath)
                        ?.map { it.removeSuffix(".$extension") } ?: listOf()
                )
                // The filled, click-wired adapter is what the activity will show.
                start(context, adapter, title)
            }
        }

        /**
         * 启动 [CustomAdLinearListActivity] Activity 并行信息流广告 长图列表从assets文件夹
         *
         * @param context        context
         * @param assetsPath      assets文件夹名称带路径
         * @param key             key
         * @param extension       后缀名
         * @param title           标题
         */
        @Throws(IOException::class)
        fun startAssetsLongImage(
            context: Context?, assetsPath: String, key: String = "YOUR_ASSET_KEY", extension: String = "jpg", title: String = ""
        ) {
            AdapterUtils.createBindingAdapter<String, ItemCustomAdTextBinding> { binding, item, _ ->
                binding.tvTitle.text = item
            }.let { adapter ->
                adapter.setOnClickListener { name ->
                    val path = "$assetsPath/$name.$extension"
                    // The stripped name serves both as the shown title and to rebuild the file
                    // path.
                    LongImageLoaderActivity.start(context, name, path, key)
                }
                adapter.setNewData(
                    context?.assets?.list(assetsPath)?.map {
                        it.removeSuffix(".$extension")
                    } ?: listOf()
                )
                start(context, adapter, title)
            }
        }
    }

    /**
     * The title bar and ad are set up first, then the title from the intent, then the list gets
     * the adapter stored by start, or after a configuration change the one it showed.
     */
    override fun initView() {
        setTopView(binding.titleBar)
        initInformationFlowAd(binding.adFlow)
        initIntent()
        binding.rv.adapter = adapter ?: lastCustomNonConfigurationInstance as BindingRvAdapter<*, *>?
        adapter = null
    }

    @Deprecated("Deprecated in Java")
    override fun onRetainCustomNonConfigurationInstance(): Any? = binding.rv.adapter

    private fun initIntent() {
        // Without a "title" extra the title bar keeps its own title.
        intent.getStringExtra("title")?.let { binding.titleBar.setTitle(it) }
    }
}
