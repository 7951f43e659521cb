/*
 * Lets the user compare two wallpaper candidates in one split preview and then set either one.
 * Each side keeps a preview bitmap and its source, which is either an album Uri or a catalog item.
 * Album picks fill one side through loadSide. loadFromLibrary fills both sides from a random
 * catalog pair, and it also runs once when the screen opens. refreshPreview draws both bitmaps
 * into one 540x960 image at the seek bar ratio. setSide reloads the chosen side at full size from
 * its source and passes it to the set-wallpaper screen through the draft holder.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.tools

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import android.graphics.Bitmap
import android.net.Uri
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031ImportLibrary
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperCatalog
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperItem
import com.lansadex.module_yuanweibizhiyuan.databinding.ActivityYwbzy1031ToolCompareBinding
import com.lansadex.module_yuanweibizhiyuan.ui.detail.YWBZY1031SetWallpaperActivity
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031AlbumHelper
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031AssetLoader
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031BitmapTools
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031PageTitle
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031WallpaperDraft
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031WallpaperSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 双图对比：可从相册选左右图，也可从壁纸库随机选两张 */
@Route(path = YwbzyRoute.TOOL_COMPARE)
class YWBZY1031CompareActivity :
    BaseActivity<BaseViewModel, ActivityYwbzy1031ToolCompareBinding>(
        ActivityYwbzy1031ToolCompareBinding::inflate
    ) {

    /**
     * Preview-sized bitmaps that splitCompare reads. loadSide recycles the bitmap it replaces on
     * its side.
     */
    private var leftBmp: Bitmap? = null
    private var rightBmp: Bitmap? = null
    /**
     * loadSide clears the item when it stores a Uri, and loadFromLibrary clears both Uris, so each
     * side has at most one source that setSide can reload.
     */
    private var leftUri: Uri? = null
    private var rightUri: Uri? = null
    private var leftItem: YWBZY1031WallpaperItem? = null
    private var rightItem: YWBZY1031WallpaperItem? = null
    /**
     * Share of the split taken by the left image, from seek progress divided by 100; progress 30
     * gives 0.3.
     */
    private var ratio = 0.5f
    /**
     * Pending or running preview render; it is cancelled before each new one starts, so only the
     * latest request sets the image.
     */
    private var previewJob: Job? = null

    override fun initView() {
        setTopView(binding.pageBack.root)
        YWBZY1031PageTitle.bind(binding.pageHeader.root, "双图对比", "左右滑着挑更合适的一张")
        initInformationFlowAd(binding.adFlow)
        YWBZY1031ImportLibrary.init(this)

        binding.btnPickLeft.setOnClickListener {
            // The first Uri the picker returns becomes the left side.
            YWBZY1031AlbumHelper.pickImages(this, 1, 1) { loadSide(it.first(), true) }
        }
        binding.btnPickRight.setOnClickListener {
            YWBZY1031AlbumHelper.pickImages(this, 1, 1) { loadSide(it.first(), false) }
        }
        binding.btnPickLib.setOnClickListener { loadFromLibrary() }

        binding.btnSetLeft.setOnClickListener { setSide(true) }
        binding.btnSetRight.setOnClickListener { setSide(false) }

        binding.seekSplit.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ratio = progress / 100f
                // While dragging, each change cancels the pending render and waits 60 ms, so a
                // render only runs once the thumb rests. Changes not made by the user only update
                // the ratio.
                if (fromUser) refreshPreview(debounceMs = 60)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Renders at once when the drag ends, so the final position always shows even if
                // the last debounced job was cancelled.
                refreshPreview(debounceMs = 0)
            }
        })

        // post runs the first random load after initView has returned and the view is attached,
        // not during setup.
        binding.ivPreview.post { loadFromLibrary() }
    }

    private fun loadSide(uri: Uri, left: Boolean) {
        lifecycleScope.launch {
            val bmp = withContext(Dispatchers.IO) {
                YWBZY1031BitmapTools.decodeUriAsWallpaper(this@YWBZY1031CompareActivity, uri)
            }
            // A failed decode shows a toast. A result that arrives while the activity is finishing
            // is dropped without a message.
            if (bmp == null || isFinishing) {
                if (bmp == null) ToastUtils.showShort("图片读取失败")
                return@launch
            }
            val old = if (left) leftBmp else rightBmp
            // The identity check keeps the new bitmap from being recycled when the decoder hands
            // back the same instance.
            old?.takeIf { !it.isRecycled && it !== bmp }?.recycle()
            if (left) {
                leftBmp = bmp
                leftUri = uri
                leftItem = null
            } else {
                rightBmp = bmp
                rightUri = uri
                rightItem = null
            }
            refreshPreview(debounceMs = 0)
        }
    }

    private fun loadFromLibrary() {
        // Shuffling and then taking indexes 0 and 1 yields two different catalog entries, chosen
        // at random on each call.
        val pool = YWBZY1031WallpaperCatalog.all().shuffled()
        if (pool.size < 2) {
            ToastUtils.showShort("壁纸库不足，请先从相册选左右图")
            return
        }
        lifecycleScope.launch {
            val left = pool[0]
            val right = pool[1]
            val pair = withContext(Dispatchers.IO) {
                // Both previews load one after the other on the IO dispatcher, and fields are only
                // assigned after the switch back to the main thread.
                loadPreviewBitmap(left) to loadPreviewBitmap(right)
            }
            if (isFinishing) return@launch
            leftBmp = pair.first
            rightBmp = pair.second
            leftItem = left
            rightItem = right
            leftUri = null
            rightUri = null
            // Items are kept even when a bitmap failed; setSide then stops at its null check, and
            // the old pair's preview is cleared, as it no longer matches the items.
            if (leftBmp == null || rightBmp == null) {
                binding.ivPreview.setImageDrawable(null)
                ToastUtils.showShort("对比图加载失败，请手动选图")
                return@launch
            }
            refreshPreview(debounceMs = 0)
        }
    }

    private suspend fun loadPreviewBitmap(item: YWBZY1031WallpaperItem): Bitmap? {
        return YWBZY1031AssetLoader.toWallpaperBitmapOrNull(
            this,
            item,
            540,
            960,
            YWBZY1031WallpaperSetter.FitMode.FIT,
        )
    }

    private fun refreshPreview(debounceMs: Long) {
        // Does nothing until both sides have a bitmap.
        val left = leftBmp ?: return
        val right = rightBmp ?: return
        previewJob?.cancel()
        previewJob = lifecycleScope.launch {
            if (debounceMs > 0) delay(debounceMs)
            // The ratio is read after the delay, so a debounced render uses the latest seek
            // position.
            val r = ratio
            val preview = withContext(Dispatchers.Default) {
                YWBZY1031BitmapTools.splitCompare(
                    left,
                    right,
                    540,
                    960,
                    r,
                )
            }
            // Because withContext checks for cancellation when it returns, a superseded job never
            // reaches this line.
            if (!isFinishing) binding.ivPreview.setImageBitmap(preview)
        }
    }

    private fun setSide(left: Boolean) {
        // A side with no preview bitmap cannot be set, which stops a half-loaded library pair.
        val fallback = if (left) leftBmp else rightBmp
        if (fallback == null) {
            ToastUtils.showShort("请先准备好对比图")
            return
        }
        lifecycleScope.launch {
            ToastUtils.showShort("正在准备高清原图…")
            val full = withContext(Dispatchers.IO) {
                val item = if (left) leftItem else rightItem
                val uri = if (left) leftUri else rightUri
                when {
                    // A catalog item is reloaded from its source; otherwise the album Uri is
                    // decoded again, and only without either is the preview bitmap itself used.
                    item != null ->
                        YWBZY1031AssetLoader.loadWallpaperSource(
                            this@YWBZY1031CompareActivity,
                            item,
                            2560,
                        )

                    uri != null ->
                        YWBZY1031BitmapTools.decodeUriAsWallpaper(this@YWBZY1031CompareActivity, uri)

                    else -> fallback
                }
            }
            if (isFinishing) return@launch
            // A recycled bitmap is rejected as well as a null one, since the fallback preview may
            // have been recycled by a later pick.
            if (full == null || full.isRecycled) {
                ToastUtils.showShort("原图加载失败")
                return@launch
            }
            YWBZY1031WallpaperDraft.offer(full)
            // Hands off the draft with target BOTH; the next screen works with whatever bitmap the
            // draft holder offers.
            YWBZY1031SetWallpaperActivity.openDraft(YWBZY1031WallpaperSetter.Target.BOTH)
        }
    }

}
