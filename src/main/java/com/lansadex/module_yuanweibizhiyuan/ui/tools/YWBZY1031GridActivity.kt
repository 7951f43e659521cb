/*
 * Builds a wallpaper from a 2×2 or 3×3 grid of the user's own photos. The mode chips set `cols`,
 * and `pick` asks the album helper for `cols * cols` images. `compose` decodes them off the main
 * thread and stitches them at the resolved wallpaper size into `composed`. `setWp` then hands
 * `composed` to the wallpaper screen. `cols` and `composed` are the only state, and no wallpaper
 * target works until one compose has succeeded.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.tools

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewOutlineProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.R
import com.lansadex.module_yuanweibizhiyuan.databinding.ActivityYwbzy1031ToolGridBinding
import com.lansadex.module_yuanweibizhiyuan.ui.detail.YWBZY1031SetWallpaperActivity
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031AlbumHelper
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031AssetLoader
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031BitmapTools
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031PageTitle
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031WallpaperDraft
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031WallpaperSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 宫格拼贴：2×2 / 3×3 + 信息流广告
 */
@Route(path = YwbzyRoute.TOOL_GRID)
class YWBZY1031GridActivity : BaseActivity<BaseViewModel, ActivityYwbzy1031ToolGridBinding>(
    ActivityYwbzy1031ToolGridBinding::inflate
) {

    /**
     * Grid side length, so the cell count is its square: 4 for 2, 9 for 3.
     */
    private var cols = 2
    /**
     * Last successful grid; null until the first compose, and kept when the mode changes.
     */
    private var composed: Bitmap? = null

    override fun initView() {
        setTopView(binding.pageBack.root)
        YWBZY1031PageTitle.bind(binding.pageHeader.root, "宫格拼贴", "多图拼成一张壁纸")

        initInformationFlowAd(binding.adFlow)

        // Clips the preview and its image to the frame's background outline.
        binding.flPreview.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.flPreview.clipToOutline = true

        binding.btnGrid2.setOnClickListener { setMode(2) }
        binding.btnGrid3.setOnClickListener { setMode(3) }
        binding.btnPick.setOnClickListener { pick() }
        // Tapping the preview only reopens the picker while nothing has been composed, so a
        // finished grid is not replaced by accident.
        binding.flPreview.setOnClickListener { if (composed == null) pick() }
        binding.ivAdd.setOnClickListener { pick() }
        binding.btnHome.setOnClickListener {
            setWp(YWBZY1031WallpaperSetter.Target.HOME)
        }
        binding.btnLock.setOnClickListener {
            setWp(YWBZY1031WallpaperSetter.Target.LOCK)
        }
        binding.btnBoth.setOnClickListener {
            setWp(YWBZY1031WallpaperSetter.Target.BOTH)
        }

        // `cols` already starts at 2, but `composed` is still null here, so the early return is
        // skipped and the chips and status text get styled.
        setMode(2)
        showEmpty(true)
    }

    private fun showEmpty(empty: Boolean) {
        binding.ivAdd.isVisible = empty
    }

    private fun setMode(columns: Int) {
        // Re-tapping the active mode after a grid exists only rewrites the status text and leaves
        // the chip styling as it is.
        if (cols == columns && composed != null) {
            binding.tvStatus.text = if (columns == 2) "2×2 模式 · 可重新选 4 张图" else "3×3 模式 · 可重新选 9 张图"
            return
        }
        cols = columns
        val on = R.drawable.ywbzy_1031_bg_chip_selected
        val off = R.drawable.ywbzy_1031_bg_chip
        // Any failure while styling the chips is swallowed, which leaves the mode switched but
        // possibly unstyled.
        runCatching {
            if (columns == 2) {
                binding.btnGrid2.setBackgroundResource(on)
                binding.btnGrid2.setTextColor(0xFFECE6F7.toInt())
                binding.btnGrid3.setBackgroundResource(off)
                binding.btnGrid3.setTextColor(0xFFA899BF.toInt())
                binding.tvStatus.text = "2×2 模式 · 请选择 4 张图片"
            } else {
                binding.btnGrid3.setBackgroundResource(on)
                binding.btnGrid3.setTextColor(0xFFECE6F7.toInt())
                binding.btnGrid2.setBackgroundResource(off)
                binding.btnGrid2.setTextColor(0xFFA899BF.toInt())
                binding.tvStatus.text = "3×3 模式 · 请选择 9 张图片"
            }
        }
    }

    private fun pick() {
        val n = cols * cols
        // The same count `n` is passed twice, for example 9 and 9 in 3×3 mode.
        YWBZY1031AlbumHelper.pickImages(this, n, n) { uris ->
            compose(uris)
        }
    }

    private fun compose(uris: List<Uri>) {
        lifecycleScope.launch {
            ToastUtils.showShort("正在拼贴…")
            val size = YWBZY1031AssetLoader.resolveWallpaperSize(this@YWBZY1031GridActivity)
            val bmp = withContext(Dispatchers.IO) {
                // Images that fail to decode are dropped, so the grid can get fewer tiles than it
                // has cells.
                val tiles = uris.mapNotNull { u ->
                    YWBZY1031BitmapTools.decodeUri(this@YWBZY1031GridActivity, u, 1280)
                }
                // Only an empty tile list is treated as failure here; a null from `composeGrid`
                // also ends in the failure toast.
                if (tiles.isEmpty()) null
                else YWBZY1031BitmapTools.composeGrid(tiles, cols, size.first, size.second)
            }
            if (bmp == null) {
                ToastUtils.showShort("拼贴失败，请重试")
                return@launch
            }
            composed = bmp
            binding.ivPreview.setImageBitmap(bmp)
            showEmpty(false)
            binding.tvStatus.text = "已生成 ${cols}×${cols} 宫格 · 可设为壁纸"
        }
    }

    private fun setWp(target: YWBZY1031WallpaperSetter.Target) {
        val bmp = composed
        if (bmp == null) {
            ToastUtils.showShort("请先选图生成宫格")
            return
        }
        // The bitmap is offered to the draft before the wallpaper screen opens, so that screen can
        // find it.
        YWBZY1031WallpaperDraft.offer(bmp)
        YWBZY1031SetWallpaperActivity.openDraft(target)
    }
}
