/*
 * Shows a grid of wallpapers for a category taken from the launch intent, filling one RecyclerView
 * either from a model database query or from asset files, chosen by a global resource mode. Each
 * branch builds a binding adapter whose rows load their own image and whose clicks open
 * WallpaperInfoActivity. It installs the adapter, then asks the model for data, whose callback
 * hands the list to setNewData. Network rows decrypt a thumbnail path before resolving a URL,
 * while asset rows decrypt image bytes on the IO dispatcher.
 */
package com.lansadex.module.wallpaper.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_route.ModuleRoute
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.recycler.decrypt
import com.lansadex.lib_base.utils.AesUtils
import com.lansadex.module.wallpaper.WallpaperInfoActivity
import com.lansadex.module.wallpaper.WallpaperModel
import com.lansadex.module.wallpaper.WallpaperUtils
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperEntity
import com.lansadex.module.wallpaper.databinding.ActivityWallpaper0326ListBinding
import com.lansadex.module.wallpaper.databinding.ItemWallpaper0723Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = ModuleRoute.WALLPAPER_LIST_260326)
class Wallpaper0326ListActivity :
    BaseActivity<WallpaperModel, ActivityWallpaper0326ListBinding>(
        ActivityWallpaper0326ListBinding::inflate,
        WallpaperModel::class.java
    ) {

    override fun initView() {
        setTopView(binding.titleBar)
        initInformationFlowAd(binding.adFlow)
        initIntent()
    }

    private fun initIntent() {
        // A missing "type" extra falls back to the cat category.
        val type = intent.getStringExtra("type") ?: "猫"
        // RESOURCE_MODE 为 0 时加载网络数据，否则加载本地 assets 数据
        if (AppConfigInfo.RESOURCE_MODE == 0) {
            initNetworkAdapter(type)
        } else {
            initLocalAdapter(type)
        }

        // An unmatched type returns only from initLocalAdapter, so the title is still set here
        // even when the list stays empty.
        val title = intent.getStringExtra("title") ?: "壁纸"
        binding.titleBar.setTitle(title)
    }

    /**
     * 加载 SQL 数据库的网络流
     */
    private fun initNetworkAdapter(type: String) {
        // Each row decrypts thumbUrl and turns backslashes into forward slashes. WallpaperUtils
        // then supplies the final URL through a callback, and Glide loads it into the row.
        val adapter =
            AdapterUtils.createBindingAdapter<WallpaperEntity, ItemWallpaper0723Binding> { holder, item ->
                WallpaperUtils.getImageUrl(item.thumbUrl!!.decrypt().replace(oldValue = "\\", "/"),
                    object : WallpaperUtils.ImageUrlCallback {
                        override fun onUrlReady(url: String) {
                            Glide.with(holder.context)
                                .load(url)
                                .into(holder.binding.iv)
                        }

                    })
            }

        adapter.setOnClickListener {
            WallpaperInfoActivity.start(this@Wallpaper0326ListActivity, it)
        }
        binding.rv.adapter = adapter

        // The type and 30 go to the model query, and its result replaces the adapter's whole list.
        model.getCustomSQLType(type, 30) { data -> adapter.setNewData(data) }
    }

    /**
     * 加载本地 Assets 的离线图片和解密逻辑
     */
    private fun initLocalAdapter(type: String) {
        val adapter = AdapterUtils.createBindingAdapter<String, ItemWallpaper0723Binding> { holder, item ->
            // A reused row shows only the item it was bound to last.
            holder.binding.iv.tag = item
            // Decryption runs on the IO dispatcher. The bitmap is applied in a second
            // lifecycleScope launch on the main dispatcher, after the tag check drops results for
            // rows rebound meanwhile.
            lifecycleScope.launch(Dispatchers.IO) {
                AesUtils.decryptImageFromAssets("YOUR_ASSETS_AES_KEY", this@Wallpaper0326ListActivity, item) { bitmap ->
                    lifecycleScope.launch { if (holder.binding.iv.tag == item) holder.binding.iv.setImageBitmap(bitmap) }
                }
            }
        }
        adapter.setOnClickListener {
            // The detail screen gets the same key that rows use for decryption, along with the
            // clicked asset item.
            WallpaperInfoActivity.start(
                this@Wallpaper0326ListActivity,
                it,
                "YOUR_ASSETS_AES_KEY"
            )
        }
        // The adapter is attached before the type is mapped, so an unknown type leaves an empty
        // list on screen.
        binding.rv.adapter = adapter
        // 绑定核心数据逻辑
        val path = when (type) {
            "猫" -> "猫咪壁纸_260522"
            "狗" -> "狗狗壁纸_260522"
            "鸟" -> "小鸟壁纸_260522"
            "其他动物" -> "其他动物壁纸_260522"
            else -> return
        }

        // Only the four listed categories reach this call, each with its own fixed path name.
        model.getAssetsWallpaper(
            this, path
        ) { data ->
            adapter.setNewData(data)
        }
    }
}
