/*
 * Lets the user pick a batch of images, decodes them off the main thread into wallpaper bitmaps
 * and previews the last one. The batch can be filed into the import library under the selected
 * category chip, or its last bitmap can be handed to the set-wallpaper screen. Three fields hold
 * the shared state: pending is the current batch, saving is the batch a library write is using,
 * and selectedCategory is read by both the save and the status line. initView initialises the
 * library before any status refresh reads its snapshot.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.tools

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.R
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031ImportLibrary
import com.lansadex.module_yuanweibizhiyuan.databinding.ActivityYwbzy1031ToolImportBinding
import com.lansadex.module_yuanweibizhiyuan.ui.detail.YWBZY1031SetWallpaperActivity
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031AlbumHelper
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031BitmapTools
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031PageTitle
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031WallpaperDraft
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031WallpaperSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 工具入口：批量导入图片并预览，可加入分类壁纸库或直接设为壁纸。 */
@Route(path = YwbzyRoute.TOOL_IMPORT)
class YWBZY1031ImportActivity : BaseActivity<BaseViewModel, ActivityYwbzy1031ToolImportBinding>(
    ActivityYwbzy1031ToolImportBinding::inflate
) {

    /**
     * A var so loadUris can swap in a fresh list; its last element is the one previewed and the
     * one setWp uses.
     */
    private var pending = mutableListOf<Bitmap>()
    /** The batch that a library save is writing; a new pick leaves it unrecycled. */
    private var saving = listOf<Bitmap>()
    /**
     * Must equal one of the chip labels so that one chip starts out selected; here it matches
     * chipSoft.
     */
    private var selectedCategory = "柔雾"

    override fun initView() {
        setTopView(binding.pageBack.root)
        YWBZY1031PageTitle.bind(
            binding.pageHeader.root,
            "导入壁纸",
            "批量选图，加入分类壁纸库",
        )
        initInformationFlowAd(binding.adFlow)

        // Runs before bindCategoryChips and updateStatus, because both end up reading
        // YWBZY1031ImportLibrary.snapshot().
        YWBZY1031ImportLibrary.init(this)
        // Clipping to the background outline makes the preview image follow the background
        // drawable's shape.
        binding.flPreview.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.flPreview.clipToOutline = true
        bindCategoryChips()

        binding.btnPick.setOnClickListener { pickBatch() }
        // Tapping the preview only opens the picker while nothing is loaded; once a batch is
        // pending, the pick button replaces it.
        binding.flPreview.setOnClickListener {
            if (pending.isEmpty()) {
                pickBatch()
            }
        }
        binding.lEmpty.setOnClickListener { pickBatch() }

        binding.btnSaveLibrary.setOnClickListener { saveToLibrary() }

        binding.btnHome.setOnClickListener { setWp(YWBZY1031WallpaperSetter.Target.HOME) }
        binding.btnLock.setOnClickListener { setWp(YWBZY1031WallpaperSetter.Target.LOCK) }
        binding.btnBoth.setOnClickListener { setWp(YWBZY1031WallpaperSetter.Target.BOTH) }

        showEmpty(true)
        updateStatus()
    }

    private fun showEmpty(empty: Boolean) {
        binding.lEmpty.isVisible = empty
    }

    private fun bindCategoryChips() {
        val chips = listOf(
            binding.chipScifi to "科幻",
            binding.chipAnime to "动漫",
            binding.chipLand to "风景",
            binding.chipSoft to "柔雾",
        )
        // Each click records its chip's category and restyles every chip, so only the matching one
        // looks selected.
        chips.forEach { (chip, cat) ->
            chip.setOnClickListener {
                selectedCategory = cat
                refreshCategoryChips(chips)
            }
        }
        // The first pass styles the default chip as selected and fills the status line.
        refreshCategoryChips(chips)
    }

    private fun refreshCategoryChips(chips: List<Pair<android.widget.TextView, String>>) {
        chips.forEach { (chip, cat) ->
            val selected = cat == selectedCategory
            chip.setBackgroundResource(
                if (selected) R.drawable.ywbzy_1031_bg_chip_selected else R.drawable.ywbzy_1031_bg_chip,
            )
            chip.setTextColor(if (selected) 0xFFECE6F7.toInt() else 0xFFA899BF.toInt())
        }
        updateStatus()
    }

    private fun pickBatch() {
        YWBZY1031AlbumHelper.pickImages(this, 1, 9) { uris ->
            loadUris(uris)
        }
    }

    private fun loadUris(uris: List<Uri>) {
        lifecycleScope.launch {
            ToastUtils.showShort("正在调整 ${uris.size} 张…")
            val bitmaps = withContext(Dispatchers.IO) {
                // mapNotNull drops any URI that fails to decode, so a batch of 5 with 2 unreadable
                // images yields 3 bitmaps. Only an all-failed batch reaches the failure toast.
                uris.mapNotNull { YWBZY1031BitmapTools.decodeUriAsWallpaper(this@YWBZY1031ImportActivity, it) }
            }
            // The activity may have closed while decoding, so stop before touching the views.
            if (isFinishing) return@launch
            if (bitmaps.isEmpty()) {
                ToastUtils.showShort("图片读取失败")
                return@launch
            }
            // The previous batch is recycled before it is replaced, except bitmaps an in-flight
            // save is still writing.
            pending.forEach { if (!it.isRecycled && it !in saving) it.recycle() }
            pending = bitmaps.toMutableList()
            binding.ivPreview.setImageBitmap(bitmaps.last())
            showEmpty(false)
            updateStatus()
            ToastUtils.showShort("已就绪 ${bitmaps.size} 张，可选分类后入库")
        }
    }

    private fun saveToLibrary() {
        if (pending.isEmpty()) {
            ToastUtils.showShort("请先批量选图")
            return
        }
        lifecycleScope.launch {
            // The save works on this copy, so a new pick during the IO call can replace pending
            // without its bitmaps being recycled.
            saving = pending.toList()
            val count = withContext(Dispatchers.IO) {
                YWBZY1031ImportLibrary.importBitmaps(
                    this@YWBZY1031ImportActivity,
                    saving,
                    selectedCategory,
                )
            }
            // Cleared before the isFinishing check so the guard in loadUris stops protecting these
            // bitmaps either way.
            saving = emptyList()
            if (isFinishing) return@launch
            // A count of zero or less counts as failure; a positive count goes into the toast and
            // the status line.
            if (count <= 0) {
                ToastUtils.showShort("入库失败，请重试")
                return@launch
            }
            ToastUtils.showShort("已加入「$selectedCategory」$count 张")
            updateStatus(count)
        }
    }

    private fun setWp(target: YWBZY1031WallpaperSetter.Target) {
        val bitmap = pending.lastOrNull() ?: run {
            ToastUtils.showShort("请先导入图片")
            return
        }
        // The bitmap travels through YWBZY1031WallpaperDraft, and only the target is passed to
        // openDraft.
        YWBZY1031WallpaperDraft.offer(bitmap)
        YWBZY1031SetWallpaperActivity.openDraft(target)
    }

    private fun updateStatus(saved: Int = 0) {
        // Example: 3 pending, category 风景, 12 in the library and 3 just saved gives "已就绪 3 张 · 分类
        // 风景 · 库内导入 12 张 · 本次入库 3".
        val pendingCount = pending.size
        val libCount = YWBZY1031ImportLibrary.snapshot().size
        binding.tvStatus.text = buildString {
            if (pendingCount > 0) {
                append("已就绪 $pendingCount 张")
                append(" · 分类 $selectedCategory")
            } else {
                append("尚未选图")
            }
            append(" · 库内导入 $libCount 张")
            // saved defaults to 0, so the tally appears only on the refresh right after a save;
            // later refreshes drop it.
            if (saved > 0) append(" · 本次入库 $saved")
        }
    }

    override fun onDestroy() {
        pending.clear()
        super.onDestroy()
    }
}
