/*
 * Shows one wallpaper's preview, based on the id that ARouter injects from the route and looks up
 * in the catalog; a missing wallpaper or one without an image ends the screen with a toast.
 * Otherwise it records the view, fills in the title, meta and description text, and decodes the
 * image on the IO dispatcher into the preview. It also wires the favorite, set-wallpaper and
 * delete actions, and the favorite label is read again from the store after each toggle. Below the
 * preview, up to four other wallpapers from the same category are listed in random order.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.detail

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.R
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031Content
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031ImportLibrary
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperCatalog
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperItem
import com.lansadex.module_yuanweibizhiyuan.databinding.ActivityYwbzy1031DetailBinding
import com.lansadex.module_yuanweibizhiyuan.ui.home.YWBZY1031WallpaperBinder
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031AssetLoader
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031PageTitle
import com.example.lib_dialog_common.DialogCommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = YwbzyRoute.DETAIL)
class YWBZY1031DetailActivity : BaseActivity<BaseViewModel, ActivityYwbzy1031DetailBinding>(ActivityYwbzy1031DetailBinding::inflate) {

    @JvmField
    var wallpaperId: String = ""

    private lateinit var store: YWBZY1031SpStore
    /**
     * refreshFav returns without changing the label while this is null, so it must be assigned
     * before the first refreshFav call.
     */
    private var item: YWBZY1031WallpaperItem? = null

    override fun initView() {
        // Must run before the catalog lookup, because it is what fills wallpaperId from the
        // intent.
        ARouter.getInstance().inject(this)
        setTopView(binding.pageBack.root)
        YWBZY1031PageTitle.bind(binding.pageHeader.root, "壁纸预览")

        initInformationFlowAd(binding.adFlow)

        store = YWBZY1031SpStore.get(this)
        YWBZY1031ImportLibrary.init(this)
        val wallpaper = YWBZY1031WallpaperCatalog.find(wallpaperId)
        item = wallpaper
        // Both a null lookup and an item whose hasImage is false close the screen before any view
        // or store state is touched.
        if (wallpaper == null || !wallpaper.hasImage) {
            ToastUtils.showShort("壁纸不存在或图片缺失")
            finish()
            return
        }
        wallpaperId = wallpaper.id
        store.markViewed(wallpaper.id)

        binding.tvTitle.text = wallpaper.title
        binding.tvMeta.text = buildString {
            append(wallpaper.category)
            append(" · ")
            append(wallpaper.tag)
            append(" · ")
            // The checks run in order, so an item that is both local and asset is labelled as an
            // album import; the text reads like "category · tag · 精选图库".
            append(
                when {
                    wallpaper.isLocal -> "相册导入"
                    wallpaper.isAsset -> "精选插画"
                    wallpaper.isRemote -> "精选图库"
                    else -> "壁纸"
                }
            )
        }
        binding.tvDesc.text = YWBZY1031Content.wallpaperDesc(wallpaper)

        YWBZY1031AssetLoader.ensureSdk()
        loadZoomPreview(wallpaper)

        refreshFav()
        binding.btnFav.setOnClickListener {
            store.toggleFavorite(wallpaper.id)
            refreshFav()
        }

        binding.btnSetWallpaper.setOnClickListener {
            YWBZY1031SetWallpaperActivity.open(wallpaper.id)
        }

        binding.btnDelete.setOnClickListener { confirmDelete(wallpaper) }

        // Excludes the current wallpaper and image-less items, so a category with only two other
        // usable items shows two; shuffling changes the order on each opening.
        val related = YWBZY1031WallpaperCatalog.byCategory(wallpaper.category)
            .filter { it.id != wallpaper.id && it.hasImage }
            .shuffled()
            .take(4)
        // Assigned before the adapter is built, because getSnapshot reads this property whenever
        // it is called.
        relatedSnapshot = related
        val relatedAdapter = YWBZY1031WallpaperBinder.createAdapter(
            this,
            false,
            getSnapshot = { relatedSnapshot },
        )
        YWBZY1031WallpaperBinder.tuneRecycler(binding.rvRelated, grid = false)
        binding.rvRelated.adapter = relatedAdapter
        relatedAdapter.setNewData(relatedSnapshot)
        // Only the first two related items are preloaded.
        related.take(2).forEach { YWBZY1031AssetLoader.preloadItem(this, it) }
    }

    /**
     * Holds the list that the related adapter's getSnapshot lambda returns.
     */
    private var relatedSnapshot: List<YWBZY1031WallpaperItem> = emptyList()

    /**
     * Puts up the spinner and the placeholder first, then loads the source with 2560 as the size
     * argument off the main thread.
     */
    private fun loadZoomPreview(wallpaper: YWBZY1031WallpaperItem) {
        binding.pbDetail.visibility = View.VISIBLE
        binding.vPreview.setImageResource(R.drawable.ywbzy_1031_bg_img_placeholder)
        lifecycleScope.launch {
            val bmp = withContext(Dispatchers.IO) {
                // Any exception from the loader becomes null and ends in the error image.
                runCatching {
                    YWBZY1031AssetLoader.loadWallpaperSource(this@YWBZY1031DetailActivity, wallpaper, 2560)
                }.getOrNull()
            }
            // Skips all view updates if the activity is already finishing by the time decoding
            // ends.
            if (isFinishing) return@launch
            binding.pbDetail.visibility = View.GONE
            // A recycled bitmap counts as a failed load.
            if (bmp != null && !bmp.isRecycled) {
                binding.vPreview.setImageBitmap(bmp)
            } else {
                binding.vPreview.setImageResource(R.drawable.ywbzy_1031_bg_img_error)
                ToastUtils.showShort("图片加载失败")
            }
        }
    }

    private fun refreshFav() {
        val wid = item?.id ?: return
        binding.btnFav.text = if (store.isFavorite(wid)) "已收藏" else "收藏到我的"
    }

    /**
     * The warning text depends on isLocal; if the user cancels, nothing happens.
     */
    private fun confirmDelete(wallpaper: YWBZY1031WallpaperItem) {
        val tip = if (wallpaper.isLocal) {
            "将从分类壁纸库移除该导入图，文件一并清除。"
        } else {
            "将从分类壁纸库中移除，之后列表不再显示。"
        }
        DialogCommonUtils.dialogTip("删除壁纸", tip, "取消", "删除", null) {
            if (it) {
                // The screen closes only when delete reports success, and on failure it stays open
                // so the user can try again.
                if (YWBZY1031WallpaperCatalog.delete(this, wallpaper)) {
                    ToastUtils.showShort("已删除")
                    finish()
                } else {
                    ToastUtils.showShort("删除失败，请重试")
                }
            }
        }
    }

    companion object {
        const val EXTRA_ITEM = "wallpaperItem"
    }
}
