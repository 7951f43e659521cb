/*
 * Shows a wallpaper grid whose data source, item layout, column count and title are chosen by the
 * launching intent's "type" extra. initView prepares the title bar and feed ad, then initMain
 * routes to one of five builders. Each builder creates an anonymous BindingRvAdapter, attaches it
 * to binding.rv and fills it through setNewData once data is ready. The builders with String items
 * decrypt images from assets with AesUtils, while the WallpaperEntity builders decrypt a stored
 * path, resolve it through WallpaperUtils.getImageUrl and load the result with Glide. Clicking any
 * item opens WallpaperInfoActivity with that item.
 */
package com.lansadex.module.wallpaper.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_route.ModuleRoute
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.decrypt
import com.lansadex.lib_base.utils.AesUtils
import com.lansadex.module.wallpaper.WallpaperInfoActivity
import com.lansadex.module.wallpaper.WallpaperModel
import com.lansadex.module.wallpaper.WallpaperUtils
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperEntity
import com.lansadex.module.wallpaper.databinding.ActivityWallpaper0909Binding
import com.lansadex.module.wallpaper.databinding.ItemWallpaper0909Binding
import com.lansadex.module.wallpaper.databinding.ItemWallpaper0928Binding
import com.lansadex.module.wallpaper.databinding.ItemWallpaper1010Binding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Route(path = ModuleRoute.WALLPAPER0909)
class Wallpaper0909Activity : BaseActivity<WallpaperModel, ActivityWallpaper0909Binding>(
    ActivityWallpaper0909Binding::inflate, WallpaperModel::class.java
) {
    /**
     * initMain runs last, so a builder's setTitle call comes after setTopView has already handled
     * the title bar.
     */
    override fun initView() {
        setTopView(binding.titleBar)
        initInformationFlowAd(binding.adFlow)
        initMain()
    }

    private fun initMain() {
        // A missing "type" extra falls back to "商务". A value that matches no branch builds no
        // adapter, because the when has no else, so the list stays empty. Each custom branch also
        // has its own fallback extra: for example, "自定义" without "classify" loads the "动漫"
        // classify.
        when (intent.getStringExtra("type") ?: "商务") {
            "商务" -> initShangWuRvAdapter()
            "情侣" -> initQingLvRvAdapter()
            "自定义" -> initZiDingYiRvAdapter(intent.getStringExtra("classify") ?: "动漫")
            "自定义2" -> initZiDingYiRvAdapter2(intent.getStringExtra("like") ?: "猫咪壁纸")
            "自定义3" -> initZiDingYiRvAdapter3(
                intent.getStringExtra("title") ?: "每月热门壁纸",
                intent.getStringExtra("data") ?: "[]"
            )
        }
    }

    /**
     * Unlike the other builders, this one sets neither a title nor a layout manager, and it shows
     * the whole asset list with no cap.
     */
    private fun initShangWuRvAdapter() {
        val adapter = object : BindingRvAdapter<String, ItemWallpaper0909Binding>() {
            override fun onBind(holder: BaseBindingHolder<ItemWallpaper0909Binding>, item: String) {
                // Items are asset file names, and the decrypted bitmap passed to the callback is
                // set on this holder's image view.
                AesUtils.decryptImageFromAssets(context = this@Wallpaper0909Activity, fileName = item) {
                    holder.binding.iv.setImageBitmap(it)
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemWallpaper0909Binding =
                ItemWallpaper0909Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        }.apply {
            setOnClickListener { WallpaperInfoActivity.start(this@Wallpaper0909Activity, it) }
        }
        // The adapter is attached before loading starts, so the list is empty until the model
        // callback delivers its data.
        binding.rv.adapter = adapter
        model.getAssetsWallpaper(this, "商务壁纸20250909") {
            adapter.setNewData(it)
        }
    }

    private fun initQingLvRvAdapter() {
        binding.titleBar.setTitle("情侣壁纸")
        val adapter = object : BindingRvAdapter<String, ItemWallpaper0928Binding>() {
            override fun onBind(holder: BaseBindingHolder<ItemWallpaper0928Binding>, item: String) {
                AesUtils.decryptImageFromAssets(context = this@Wallpaper0909Activity, fileName = item) {
                    holder.binding.iv.setImageBitmap(it)
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemWallpaper0928Binding =
                ItemWallpaper0928Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        }.apply {
            setOnClickListener { WallpaperInfoActivity.start(this@Wallpaper0909Activity, it) }
        }
        binding.rv.adapter = adapter
        binding.rv.layoutManager = GridLayoutManager(this, 2)
        model.getAssetsWallpaper(this, "情侣壁纸20250928") {
            // take(60) caps the grid at 60 items: a list of 45 is shown whole, while a list of 100
            // shows only its first 60.
            adapter.setNewData(it.take(60))
        }
    }

    private fun initZiDingYiRvAdapter(classify: String) {
        binding.titleBar.setTitle(classify)
        val adapter = object : BindingRvAdapter<String, ItemWallpaper1010Binding>() {
            override fun onBind(holder: BaseBindingHolder<ItemWallpaper1010Binding>, item: String) {
                AesUtils.decryptImageFromAssets(context = this@Wallpaper0909Activity, fileName = item) {
                    holder.binding.iv.setImageBitmap(it)
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemWallpaper1010Binding =
                ItemWallpaper1010Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        }.apply {
            setOnClickListener { WallpaperInfoActivity.start(this@Wallpaper0909Activity, it) }
        }
        binding.rv.adapter = adapter
        binding.rv.layoutManager = GridLayoutManager(this, 2)
        // Loads by the same classify string that is shown as the title, and keeps at most 14
        // entries.
        model.getAssetsWallpaperByClassify(this, classify) {
            adapter.setNewData(it.take(14))
        }
    }

    private fun initZiDingYiRvAdapter2(like: String) {
        binding.titleBar.setTitle(like)
        // Items are WallpaperEntity records rather than file names, so each image is resolved to a
        // URL and loaded through Glide instead of being decrypted from assets.
        val adapter = object : BindingRvAdapter<WallpaperEntity, ItemWallpaper1010Binding>() {
            // videoUrl must be non-null, because the !! throws during binding otherwise. A
            // decrypted path such as a\b.jpg becomes a/b.jpg before it is looked up.
            override fun onBind(holder: BaseBindingHolder<ItemWallpaper1010Binding>, item: WallpaperEntity) {
                // The stored path is encrypted and may use backslashes
                WallpaperUtils.getImageUrl(
                    item.videoUrl!!.decrypt().replace("\\", "/"),
                    object : WallpaperUtils.ImageUrlCallback {
                        override fun onUrlReady(url: String) {
                            Glide.with(holder.context).load(url).into(holder.binding.iv)
                        }
                    })
            }

            override fun getItemBinding(parent: ViewGroup): ItemWallpaper1010Binding =
                ItemWallpaper1010Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        }.apply {
            setOnClickListener { WallpaperInfoActivity.start(this@Wallpaper0909Activity, it) }
        }
        binding.rv.adapter = adapter
        binding.rv.layoutManager = GridLayoutManager(this, 2)
        // getDataMao never receives the like value, which only sets the title, and the result is
        // capped at 60 entries.
        model.getDataMao {
            adapter.setNewData(it.take(60))
        }
    }

    private fun initZiDingYiRvAdapter3(title: String, data: String) {
        binding.titleBar.setTitle(title)
        val adapter = object : BindingRvAdapter<WallpaperEntity, ItemWallpaper0928Binding>() {
            override fun onBind(holder: BaseBindingHolder<ItemWallpaper0928Binding>, item: WallpaperEntity) {
                // The stored path is encrypted and may use backslashes
                WallpaperUtils.getImageUrl(
                    item.videoUrl!!.decrypt().replace("\\", "/"),
                    object : WallpaperUtils.ImageUrlCallback {
                        override fun onUrlReady(url: String) {
                            Glide.with(holder.context).load(url).into(holder.binding.iv)
                        }
                    })
            }

            override fun getItemBinding(parent: ViewGroup): ItemWallpaper0928Binding =
                ItemWallpaper0928Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        }.apply {
            setOnClickListener { WallpaperInfoActivity.start(this@Wallpaper0909Activity, it) }
        }
        binding.rv.adapter = adapter
        // Uses three columns, where the other grid builders use two.
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        // Parses the "data" extra synchronously as a JSON array of WallpaperEntity, with no model
        // call. The "[]" fallback gives an empty grid, and malformed JSON makes Gson throw a
        // JsonSyntaxException.
        adapter.setNewData(Gson().fromJson(data, object : TypeToken<List<WallpaperEntity>>() {}.type))
    }
}
