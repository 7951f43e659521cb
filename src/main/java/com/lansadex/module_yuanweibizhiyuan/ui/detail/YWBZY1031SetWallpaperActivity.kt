/*
 * Lets the user pick a fit mode, preview a wallpaper at the real screen size, and then write it to
 * the home screen, the lock screen or both. initView injects the intent extras first, because
 * loadSource reads them to choose the source bitmap: the draft or a catalog item. After the bitmap
 * loads, each render composes a new preview bitmap at screen size off the main thread and recycles
 * the preview it replaces. The fit mode chips save the chosen mode to the store and render the
 * preview again. The target buttons send the loaded source and the current fit mode to
 * YWBZY1031WallpaperSetter.set.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.detail

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.R
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031ImportLibrary
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperCatalog
import com.lansadex.module_yuanweibizhiyuan.databinding.ActivityYwbzy1031SetWallpaperBinding
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031AssetLoader
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031PageTitle
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031WallpaperDraft
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031WallpaperSetter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设置壁纸：按真实屏幕尺寸合成预览，再写入桌面/锁屏。
 */
@Route(path = YwbzyRoute.SET_WALLPAPER)
class YWBZY1031SetWallpaperActivity : BaseActivity<BaseViewModel, ActivityYwbzy1031SetWallpaperBinding>(
    ActivityYwbzy1031SetWallpaperBinding::inflate,
) {

    /**
     * Used only when fromDraft is false, as the catalog key in loadSource.
     */
    @JvmField
    var wallpaperId: String = ""

    /**
     * When true, the source comes from YWBZY1031WallpaperDraft.peek and the draft is cleared after
     * a successful write.
     */
    @JvmField
    var fromDraft: Boolean = false

    /** 草稿模式的偏好目标（HOME/LOCK/BOTH），用于预览提示文案 */
    @JvmField
    var preferredTarget: String = ""

    /**
     * Assigned in initView. The chip listeners and applyTarget use it, so they must not run before
     * initView.
     */
    private lateinit var store: YWBZY1031SpStore

    /** 当前适配模式，默认原图 */
    private var fitMode: YWBZY1031WallpaperSetter.FitMode = YWBZY1031WallpaperSetter.FitMode.FIT

    /** 是否已处理过偏好目标 */
    private var autoApplied = false

    /** 原始加载图 */
    private var source: Bitmap? = null

    /** 当前显示的预览图 */
    private var previewBmp: Bitmap? = null
    /**
     * Holds the latest render so the next renderPreview call can cancel it.
     */
    private var previewJob: Job? = null

    /** 正在写入，防止重复点击 */
    private var setting = false

    override fun initView() {
        // Must run before loadSource, which reads fromDraft and wallpaperId.
        ARouter.getInstance().inject(this)
        store = YWBZY1031SpStore.get(this)
        YWBZY1031ImportLibrary.init(this)
        applyFullscreenLayout()
        setTopView(binding.pageBack.root)
        YWBZY1031PageTitle.bind(binding.pageHeader.root, "设置壁纸", "预览与最终写入一致")
        // If the stored name matches no FitMode constant, valueOf throws and runCatching falls
        // back to FIT.
        fitMode = runCatching {
            YWBZY1031WallpaperSetter.FitMode.valueOf(store.wallpaperFitMode())
        }.getOrDefault(YWBZY1031WallpaperSetter.FitMode.FIT)

        // The first refresh reaches renderPreview, which returns at once because source is still
        // null. The real first render happens when loadSource finishes.
        bindModeChips()
        binding.btnHome.setOnClickListener { applyTarget(YWBZY1031WallpaperSetter.Target.HOME) }
        binding.btnLock.setOnClickListener { applyTarget(YWBZY1031WallpaperSetter.Target.LOCK) }
        binding.btnBoth.setOnClickListener { applyTarget(YWBZY1031WallpaperSetter.Target.BOTH) }

        loadSource()
    }

    /** 全面屏布局，壁纸铺满状态栏与导航栏区域 */
    private fun applyFullscreenLayout() {
        // Lets the content draw behind the status bar and the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.parseColor("#CC3D2A5C")
        // The display cutout mode only exists from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /** 适配模式 chip 切换（持久化） */
    private fun bindModeChips() {
        // The same list wires the listeners and drives the refresh, so the chip highlights and the
        // fitMode values stay in step.
        val chips = listOf(
            binding.chipCenter to YWBZY1031WallpaperSetter.FitMode.CENTER,
            binding.chipStretch to YWBZY1031WallpaperSetter.FitMode.STRETCH,
            binding.chipFit to YWBZY1031WallpaperSetter.FitMode.FIT,
        )
        chips.forEach { (view, mode) ->
            view.setOnClickListener {
                // The field is updated before the refresh, because refreshModeChips reads fitMode
                // to pick the highlight, the text and the preview.
                fitMode = mode
                store.setWallpaperFitMode(mode.name)
                refreshModeChips(chips)
            }
        }
        refreshModeChips(chips)
    }

    private fun refreshModeChips(
        chips: List<Pair<android.widget.TextView, YWBZY1031WallpaperSetter.FitMode>>,
    ) {
        chips.forEach { (view, mode) ->
            val selected = mode == fitMode
            view.setBackgroundResource(
                if (selected) R.drawable.ywbzy_1031_bg_chip_selected else R.drawable.ywbzy_1031_bg_chip
            )
            view.setTextColor(if (selected) 0xFFECE6F7.toInt() else 0xFFA899BF.toInt())
        }
        // The when covers all three FitMode values, so no else branch is needed.
        binding.tvModeDesc.text = when (fitMode) {
            YWBZY1031WallpaperSetter.FitMode.CENTER -> "铺满裁切：按比例放大铺满，多出部分不显示"
            YWBZY1031WallpaperSetter.FitMode.STRETCH -> "拉伸铺满：铺满屏幕，可能变形，无黑边"
            YWBZY1031WallpaperSetter.FitMode.FIT -> "原图完整：按比例完整显示，留黑边，不裁切"
        }
        renderPreview()
    }

    /** 加载源图：草稿模式取草稿，否则按 wallpaperId 从目录加载 */
    private fun loadSource() {
        binding.pbLoading.visibility = View.VISIBLE
        lifecycleScope.launch {
            val bmp = withContext(Dispatchers.IO) {
                // In draft mode, wallpaperId is ignored.
                if (fromDraft) {
                    YWBZY1031WallpaperDraft.peek()
                } else {
                    // An unknown id gives null, which leads to the failure toast and finish below.
                    val item = YWBZY1031WallpaperCatalog.find(wallpaperId)
                        ?: return@withContext null
                    YWBZY1031AssetLoader.loadWallpaperSource(this@YWBZY1031SetWallpaperActivity, item)
                }
            }
            // Skips UI work if the activity is already closing when the load returns.
            if (isFinishing) return@launch
            binding.pbLoading.visibility = View.GONE
            // A recycled bitmap counts as a failed load, the same as null.
            if (bmp == null || bmp.isRecycled) {
                ToastUtils.showShort("图片加载失败")
                finish()
                return@launch
            }
            source = bmp
            if (!autoApplied && preferredTarget.isNotBlank()) {
                autoApplied = true
            }
            renderPreview()
        }
    }

    /** 预览提示文案：显示真实屏幕尺寸，有偏好目标时提示对应按钮 */
    private fun hintForPreview(sw: Int, sh: Int): String {
        // Example: if preferredTarget is "LOCK" on a 1080×2400 screen, the hint is "预览 1080×2400 ·
        // 确认适配后点「设为锁屏」". Any value outside LOCK, HOME and BOTH gets the generic "设置".
        if (preferredTarget.isBlank()) {
            return "预览 ${sw}×${sh} · 与最终设置一致"
        }
        val action = when (preferredTarget) {
            "LOCK" -> "设为锁屏"
            "HOME" -> "设为桌面"
            "BOTH" -> "同时设置"
            else -> "设置"
        }
        return "预览 ${sw}×${sh} · 确认适配后点「$action」"
    }

    /** 按真实屏幕尺寸合成并显示预览 */
    private fun renderPreview() {
        // Nothing renders until a source exists. Chip taps before then only save the mode.
        val src = source ?: return
        binding.pbLoading.visibility = View.VISIBLE
        // Cancelling the previous job keeps an older fit mode from replacing the latest preview.
        previewJob?.cancel()
        previewJob = lifecycleScope.launch {
            // The screen size is resolved on the main thread, and only the composition moves to
            // IO.
            val (sw, sh) = YWBZY1031WallpaperSetter.resolveRealScreenSize(this@YWBZY1031SetWallpaperActivity)
            val bmp = withContext(Dispatchers.IO) {
                YWBZY1031WallpaperSetter.composeForScreen(src, sw, sh, fitMode)
            }
            if (isFinishing) return@launch
            binding.pbLoading.visibility = View.GONE
            val old = previewBmp
            previewBmp = bmp
            binding.ivPreview.setImageBitmap(bmp)
            // The bitmap is already composed to the screen's width and height, so FIT_XY only
            // scales it to the view and applies no fit of its own.
            binding.ivPreview.scaleType = android.widget.ImageView.ScaleType.FIT_XY
            // Recycles the old preview only if it is neither the new bitmap nor the source. The
            // source must stay usable for later renders and writes.
            if (old != null && old !== bmp && old !== src && !old.isRecycled) {
                runCatching { old.recycle() }
            }
            binding.tvHint.text = hintForPreview(sw, sh)
        }
    }

    /** 将源图按当前适配模式写入指定目标 */
    private fun applyTarget(target: YWBZY1031WallpaperSetter.Target) {
        // A tap before loading finishes, or after the source is recycled, shows a wait toast and
        // does nothing.
        val src = source?.takeIf { !it.isRecycled } ?: run {
            ToastUtils.showShort("请等待预览加载完成")
            return
        }
        // All clicks arrive on the main thread, so this flag alone blocks a second write while one
        // is running.
        if (setting) return
        setting = true
        binding.pbLoading.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                // Writes from the source bitmap and fitMode, not from previewBmp.
                val result = YWBZY1031WallpaperSetter.set(
                    this@YWBZY1031SetWallpaperActivity,
                    src,
                    target,
                    fitMode,
                )
                // Returning here still runs finally, so setting is reset.
                if (isFinishing) return@launch
                ToastUtils.showShort(result.message)
                if (result.ok) {
                    store.markSetWallpaper()
                    // 草稿模式成功后清除草稿
                    if (fromDraft) {
                        YWBZY1031WallpaperDraft.clear()
                    }
                }
            } finally {
                // Runs on success, failure, exceptions and early returns, so the buttons always
                // work again afterwards.
                setting = false
                if (!isFinishing) binding.pbLoading.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // previewBmp 可能与 source 同引用，避免双回收
        val preview = previewBmp
        if (preview != null) {
            // A preview that is the same object as source, or is already recycled, is left alone.
            val toRecycle = if (preview === source || preview.isRecycled) null else preview
            toRecycle?.let { runCatching { it.recycle() } }
        }
        previewBmp = null
        source = null
        super.onDestroy()
    }

    companion object {
        /**
         * Opens the screen for a catalog wallpaper by its id.
         */
        fun open(wallpaperId: String) {
            ARouter.getInstance()
                .build(YwbzyRoute.SET_WALLPAPER)
                .withString("wallpaperId", wallpaperId)
                .navigation()
        }

        /** 以草稿打开，可指定偏好目标 */
        fun openDraft(target: YWBZY1031WallpaperSetter.Target? = null) {
            // Sets preferredTarget only for a non-null target. Otherwise the activity keeps the
            // empty string and shows the generic hint.
            val postcard = ARouter.getInstance()
                .build(YwbzyRoute.SET_WALLPAPER)
                .withBoolean("fromDraft", true)
            target?.let { postcard.withString("preferredTarget", it.name) }
            postcard.navigation()
        }
    }

}
