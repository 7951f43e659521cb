/*
 * Shows up to 16 wallpapers drawn at random from the "风景" category, and reshuffles them when the
 * change button is tapped. initView builds the adapter before initEvent triggers the first load,
 * because the load callback writes into the lateinit adapter. Each item resolves its image URL
 * asynchronously through WallpaperUtils and loads it with Glide. Tapping an item opens
 * WallpaperInfoActivity.
 */
package com.lansadex.module.wallpaper.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_route.ModuleRoute
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.decrypt
import com.lansadex.module.wallpaper.WallpaperInfoActivity
import com.lansadex.module.wallpaper.WallpaperModel
import com.lansadex.module.wallpaper.WallpaperUtils
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperEntity
import com.lansadex.module.wallpaper.databinding.ActivityWallpaper1022ListBinding
import com.lansadex.module.wallpaper.databinding.ItemWallpaper1022Binding

@Route(path = ModuleRoute.WALLPAPER_1022)
class Wallpaper1022ListActivity : BaseActivity<WallpaperModel, ActivityWallpaper1022ListBinding>(
    ActivityWallpaper1022ListBinding::inflate,
    WallpaperModel::class.java
) {
    /**
     * Assigned in initRvAdapter; reading it before that call throws, so initRvAdapter must run
     * before getRandomData.
     */
    private lateinit var adapter: BindingRvAdapter<WallpaperEntity, ItemWallpaper1022Binding>

    override fun initView() {
        setTopView(binding.titleBar2)
        initInformationFlowAd(binding.adFlow)
        initRvAdapter()
        initEvent()
    }

    private fun initRvAdapter() {
        adapter = object : BindingRvAdapter<WallpaperEntity, ItemWallpaper1022Binding>() {
            override fun onBind(holder: BaseBindingHolder<ItemWallpaper1022Binding>, item: WallpaperEntity) {
                // The stored videoUrl is decrypted and every backslash is turned into a forward
                // slash, so "a\b" becomes "a/b". The result is then resolved to a loadable URL,
                // and the image is set only when onUrlReady fires.
                WallpaperUtils.getImageUrl(item.videoUrl!!.decrypt().replace("\\", "/"), object : WallpaperUtils.ImageUrlCallback {
                    override fun onUrlReady(url: String) {
                        Glide.with(holder.context)
                            .load(url)
                            .into(holder.binding.iv)
                    }
                })
            }

            // Item binding is created through the binding class's static inflate method
            override fun getItemBinding(parent: ViewGroup): ItemWallpaper1022Binding {
                // attachToParent is false, since RecyclerView attaches item views itself.
                return ItemWallpaper1022Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
        // The listener's argument is passed to WallpaperInfoActivity.start, with this activity as
        // the context.
        adapter.setOnClickListener {
            WallpaperInfoActivity.start(this, it)
        }
        binding.rv.adapter = adapter
    }

    private fun initEvent() {
        // Loads once on startup; tvChange repeats the same request to get a new random selection.
        getRandomData()
        binding.tvChange.setOnClickListener {
            getRandomData()
        }
    }

    private fun getRandomData() {
        // Each call fetches the whole category again, then shuffles it and keeps the first 16, or
        // fewer if the list is shorter. setNewData replaces the shown items rather than adding to
        // them.
        model.getDataByClassify("风景") {
            val random = it.shuffled()
            adapter.setNewData(random.take(16))
        }
    }
}
