/*
 * Feeds a pager-style list of wallpaper items, one full-size page each, and reports clicks with
 * the bound item. submit swaps in the whole list. Each bind sets the layout and scale types, then
 * hands the foreground image, background image and progress bar to YWBZY1031AssetLoader. The load
 * waits for the foreground image to have a size. Recycling a holder asks the same loader to clear
 * those three views.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperItem
import com.lansadex.module_yuanweibizhiyuan.databinding.ItemYwbzy1031BannerBinding
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031AssetLoader

/** 轮播 Adapter：图片的加载与释放交给 [YWBZY1031AssetLoader]。 */
class YWBZY1031BannerAdapter(
    private val onClick: (YWBZY1031WallpaperItem) -> Unit,
) : RecyclerView.Adapter<YWBZY1031BannerAdapter.VH>() {

    /**
     * Owned by the adapter and only ever replaced as a whole by submit.
     */
    private val items = mutableListOf<YWBZY1031WallpaperItem>()

    fun submit(list: List<YWBZY1031WallpaperItem>) {
        // No diff is computed, so every visible page is rebound.
        items.clear(); items.addAll(list); notifyDataSetChanged()
    }

    /**
     * Returns null for any position outside 0 until size, such as -1 or size itself.
     */
    fun getItemOrNull(pos: Int): YWBZY1031WallpaperItem? = items.getOrNull(pos)
    fun size(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemYwbzy1031BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Sized to fill the parent on both axes; bind sets this again each time.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return VH(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The lambda captures the item at bind time, so a click reports whatever this holder was
        // last bound to.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        // The loader clears this holder's views before another item reuses them.
        holder.release()
    }

    class VH(private val binding: ItemYwbzy1031BannerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: YWBZY1031WallpaperItem) {
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The background crops to fill the page while the foreground keeps the whole image
            // visible inside it.
            binding.ivBannerBg.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.ivBanner.scaleType = ImageView.ScaleType.FIT_CENTER

            val load = {
                YWBZY1031AssetLoader.bindBanner(binding.ivBanner, binding.ivBannerBg, binding.pbBanner, binding.root.context, item)
            }
            // Wait for layout so the target view has a size before loading
            if (binding.ivBanner.width > 0 && binding.ivBanner.height > 0) load() else binding.ivBanner.post { load() }
        }

        fun release() {
            YWBZY1031AssetLoader.clearBanner(binding.ivBanner, binding.ivBannerBg, binding.pbBanner)
        }
    }
}
