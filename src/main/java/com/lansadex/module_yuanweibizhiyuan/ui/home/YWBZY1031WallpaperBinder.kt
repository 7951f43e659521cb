/*
 * Builds the wallpaper card adapter shared by several lists, and sets up the RecyclerView that
 * shows it as a two-column staggered grid or a single-column list. createAdapter binds each card
 * from the item it is given. The favorite and open-detail clicks do not use that captured item:
 * they look up the row's current adapter position in getSnapshot(), so the caller must keep that
 * list in step with what the adapter shows. A favorite click writes to YWBZY1031SpStore, rebinds
 * that row and then calls onFavoriteChanged. tuneRecycler must pick the layout manager before
 * fixNestedWaterfallHeight can reassign staggered spans.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperItem
import com.lansadex.module_yuanweibizhiyuan.databinding.ItemYwbzy1031WallpaperBinding
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031AssetLoader

/**
 * 壁纸卡片列表的公共部分：首页推荐/热门、分类、详情相关推荐、收藏页共用。
 * grid = true 为两列瀑布流，false 为单列列表。
 */
object YWBZY1031WallpaperBinder {

    /**
     * @param getSnapshot 列表当前展示的数据，点击时按位置读取
     * @param onFavoriteChanged 收藏状态切换后回调
     */
    fun createAdapter(
        ctx: Context,
        grid: Boolean,
        getSnapshot: () -> List<YWBZY1031WallpaperItem>,
        onFavoriteChanged: () -> Unit = {},
    ): BindingRvAdapter<YWBZY1031WallpaperItem, ItemYwbzy1031WallpaperBinding> =
        object : BindingRvAdapter<YWBZY1031WallpaperItem, ItemYwbzy1031WallpaperBinding>() {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            override fun getItemBinding(parent: ViewGroup): ItemYwbzy1031WallpaperBinding =
                ItemYwbzy1031WallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            override fun onBind(holder: BaseBindingHolder<ItemYwbzy1031WallpaperBinding>, item: YWBZY1031WallpaperItem) {
                val b = holder.binding
                val store = YWBZY1031SpStore.get(ctx)
                // 瀑布流按位置交替高度
                val density = ctx.resources.displayMetrics.density
                // Holders are reused, so the height is set on every bind. In grid mode, positions
                // 1, 4, 7… get 240dp and all others get 180dp, which gives the uneven waterfall.
                // At density 3 that is 720px and 540px. List mode always uses 180dp.
                b.ivImage.layoutParams.height = ((if (grid && holder.bindingAdapterPosition % 3 == 1) 240 else 180) * density).toInt()
                YWBZY1031AssetLoader.bindItem(b.ivImage, ctx, item, 12f, YWBZY1031AssetLoader.DisplayMode.CROP)
                b.tvTitle.text = item.title
                // A blank tag shows only the category. Otherwise the text reads "category · tag".
                b.tvTag.text = if (item.tag.isBlank()) item.category else "${item.category} · ${item.tag}"
                b.tvFav.text = if (store.isFavorite(item.id)) "已收藏" else "收藏"
                b.tvFav.setOnClickListener {
                    // The position is read at click time. If the holder is unbound (NO_POSITION is
                    // -1) or the snapshot has shrunk, getOrNull gives null and the click is
                    // ignored.
                    val current = getSnapshot().getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
                    store.toggleFavorite(current.id)
                    // Rebinding the row makes onBind read the store again, so the label flips
                    // between 已收藏 and 收藏.
                    notifyItemChanged(holder.bindingAdapterPosition)
                    onFavoriteChanged()
                }
                holder.itemView.setOnClickListener {
                    val current = getSnapshot().getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
                    // The detail page receives only the wallpaper id, under the key "wallpaperId".
                    ARouter.getInstance().build(YwbzyRoute.DETAIL)
                        .withString("wallpaperId", current.id)
                        .navigation(ctx)
                }
            }
        }

    fun tuneRecycler(rv: RecyclerView, grid: Boolean) {
        rv.layoutManager = if (grid) {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                // With GAP_HANDLING_NONE, the layout manager does not move items between columns
                // to close gaps, so cards stay in their columns.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        } else {
            LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        }
        // With no item animator, notifyItemChanged redraws the row straight away instead of
        // animating the change.
        rv.itemAnimator = null
    }

    /** 嵌在滚动容器里的瀑布流数据变化后按内容重新量高 */
    fun fixNestedWaterfallHeight(rv: RecyclerView) {
        // Setting the height back to WRAP_CONTENT makes the next layout measure the list to its
        // new content.
        rv.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            rv.layoutParams = it
        }
        (rv.layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
        rv.requestLayout()
    }
}
