/*
 * Lets the user pick one image, previews a soft blur of it at an adjustable strength, and hands a
 * blurred copy to the wallpaper-setting screen. Picking decodes the image on the IO dispatcher
 * into the source bitmap, which both the preview and the wallpaper paths read. The seek bar
 * updates radius and reschedules the preview, which crops the source to 540x960 before blurring so
 * dragging stays light. Setting a wallpaper blurs the whole source instead and passes the result
 * through a draft holder, along with the chosen target, to the next screen.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.tools

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.databinding.ActivityYwbzy1031ToolBlurBinding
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

@Route(path = YwbzyRoute.TOOL_BLUR)
class YWBZY1031BlurActivity : BaseActivity<BaseViewModel, ActivityYwbzy1031ToolBlurBinding>(
    ActivityYwbzy1031ToolBlurBinding::inflate
) {
    /**
     * Decoded image held by this screen; loadUri replaces and recycles it only after any running
     * preview or wallpaper job has finished.
     */
    private var source: Bitmap? = null
    /**
     * Blur strength, kept equal to the seek bar progress; it starts at 8 until the bar is moved.
     */
    private var radius = 8
    private var previewJob: Job? = null
    private var wallpaperJob: Job? = null

    override fun initView() {
        setTopView(binding.pageBack.root)
        YWBZY1031PageTitle.bind(binding.pageHeader.root, "柔焦虚化", "调节强度后设为壁纸")
        initInformationFlowAd(binding.adFlow)
        // Clips the preview content to the shape of the frame's background.
        binding.flPreview.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.flPreview.clipToOutline = true

        binding.btnPick.setOnClickListener { pick() }
        // Once an image is loaded, tapping the preview does nothing; the pick button and add icon
        // can still choose another image.
        binding.flPreview.setOnClickListener { if (source == null) pick() }
        binding.ivAdd.setOnClickListener { pick() }
        binding.btnHome.setOnClickListener { setWp(YWBZY1031WallpaperSetter.Target.HOME) }
        binding.btnLock.setOnClickListener { setWp(YWBZY1031WallpaperSetter.Target.LOCK) }
        binding.btnBoth.setOnClickListener { setWp(YWBZY1031WallpaperSetter.Target.BOTH) }

        binding.seekBlur.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                radius = progress
                binding.tvBlur.text = "柔焦强度 $radius"
                // Only user drags render, and each waits 80 ms so fast moves collapse into one
                // blur; releasing the bar renders at once with no wait.
                if (fromUser) renderPreview(80L)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) { renderPreview(0L) }
        })
        binding.tvBlur.text = "柔焦强度 $radius"
        showEmpty(true)
    }

    private fun pick() {
        YWBZY1031AlbumHelper.pickImages(this, 1, 1) { list -> loadUri(list.first()) }
    }

    private fun showEmpty(empty: Boolean) {
        binding.ivAdd.visibility = if (empty) View.VISIBLE else View.GONE
    }

    private fun loadUri(uri: Uri) {
        lifecycleScope.launch {
            val bm = withContext(Dispatchers.IO) {
                YWBZY1031BitmapTools.decodeUriAsWallpaper(this@YWBZY1031BlurActivity, uri)
            }
            // The activity may have begun finishing while decoding ran, so the result is dropped
            // in that case.
            if (isFinishing) return@launch
            if (bm == null) {
                ToastUtils.showShort("图片读取失败")
                return@launch
            }
            // Frees the previous bitmap unless the decoder returned the same instance, once no blur
            // still reads it.
            previewJob?.join()
            wallpaperJob?.join()
            source?.let { if (!it.isRecycled && it !== bm) it.recycle() }
            source = bm
            showEmpty(false)
            renderPreview(0L)
        }
    }

    private fun renderPreview(debounceMs: Long) {
        val src = source ?: return
        // Cancelling the older job stops a stale radius from overwriting a newer preview, because
        // withContext rethrows cancellation when it returns.
        previewJob?.cancel()
        previewJob = lifecycleScope.launch {
            if (debounceMs > 0) delay(debounceMs)
            // Read after the delay, so a drag that moved from 8 to 20 during the wait blurs at 20.
            val r = radius
            val result = withContext(Dispatchers.Default) {
                val fit = YWBZY1031AssetLoader.centerCropTo(src, 540, 960)
                YWBZY1031BitmapTools.softBlur(fit, r)
            }
            if (isFinishing) return@launch
            binding.ivPreview.setImageBitmap(result)
            showEmpty(false)
        }
    }

    private fun setWp(target: YWBZY1031WallpaperSetter.Target) {
        val src = source ?: run { ToastUtils.showShort("请先导入图片"); return }
        wallpaperJob = lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Blurs the full source, not the 540x960 crop, so the wallpaper keeps the decoded
                // resolution.
                YWBZY1031BitmapTools.softBlur(src, radius)
            }
            if (isFinishing) return@launch
            // The bitmap is handed over through the draft holder rather than the launch call, and
            // only the target is passed to openDraft.
            YWBZY1031WallpaperDraft.offer(result)
            YWBZY1031SetWallpaperActivity.openDraft(target)
        }
    }
}
