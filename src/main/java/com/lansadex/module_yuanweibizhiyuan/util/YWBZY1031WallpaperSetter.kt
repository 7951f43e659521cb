/*
 * Sets a bitmap as the home-screen wallpaper, the lock-screen wallpaper or both, and reports the
 * outcome as a Result message. set runs on the IO dispatcher and measures the screen with
 * resolveRealScreenSize. It reshapes the source through composeForScreen, checks WallpaperManager
 * support and permission, then hands the composed bitmap to applyBitmap. When the composed bitmap
 * differs from the source, it is recycled after success or after a caught exception. setAndToast
 * wraps set and shows the message on the main thread.
 */
package com.lansadex.module_yuanweibizhiyuan.util

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * 壁纸设置统一入口。
 */
object YWBZY1031WallpaperSetter {

    /**
     * Chooses which wallpaper flag or flags applyBitmap passes to setBitmap.
     */
    enum class Target { HOME, LOCK, BOTH }

    /**
     * Picks how composeForScreen maps the source onto the screen: delegate to centerCropTo, scale
     * to the exact size, or letterbox through fitContain.
     */
    enum class FitMode {
        CENTER,
        STRETCH,
        FIT
    }

    /**
     * message is user-facing text for both success and failure.
     */
    data class Result(val ok: Boolean, val message: String)

    /**
     * Returns width to height in pixels, each clamped to at least 720 and 1280. API 30+ uses the
     * current window bounds and older versions use the real display metrics; if either throws, it
     * falls back to the resource display metrics.
     */
    fun resolveRealScreenSize(context: Context): Pair<Int, Int> {
        val appCtx = context.applicationContext
        return runCatching {
            val wm = appCtx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                wm.currentWindowMetrics.bounds.let { bounds ->
                    bounds.width().coerceAtLeast(720) to bounds.height().coerceAtLeast(1280)
                }
            } else {
                @Suppress("DEPRECATION")
                val dm = DisplayMetrics().also { wm.defaultDisplay.getRealMetrics(it) }
                dm.widthPixels.coerceAtLeast(720) to dm.heightPixels.coerceAtLeast(1280)
            }
        }.getOrElse {
            val dm = appCtx.resources.displayMetrics
            dm.widthPixels.coerceAtLeast(720) to dm.heightPixels.coerceAtLeast(1280)
        }
    }

    fun composeForScreen(
        src: Bitmap,
        screenW: Int,
        screenH: Int,
        mode: FitMode,
        letterboxColor: Int = Color.BLACK
    ): Bitmap {
        // Degenerate sizes return the source itself, so callers compare identity with the source
        // before recycling.
        if (src.width <= 0 || src.height <= 0 || screenW <= 0 || screenH <= 0) return src
        return when (mode) {
            FitMode.CENTER -> YWBZY1031AssetLoader.centerCropTo(src, screenW, screenH)
            FitMode.STRETCH -> Bitmap.createScaledBitmap(src, screenW, screenH, true)
            FitMode.FIT -> fitContain(src, screenW, screenH, letterboxColor)
        }
    }

    /**
     * FIT:居中留边，保持比例。
     */
    fun fitContain(src: Bitmap, width: Int, height: Int, bgColor: Int = Color.BLACK): Bitmap {
        // Scales by the smaller ratio so the whole image fits, then centers it over a bgColor
        // fill. For example, 1000x500 into 1080x1920 gives scale min(1.08, 3.84) = 1.08, a
        // 1080x540 image, and top = (1920-540)/2 = 690.
        if (src.width <= 0 || src.height <= 0 || width <= 0 || height <= 0) return src
        val scale = min(width.toFloat() / src.width, height.toFloat() / src.height)
        val scaledW = (src.width * scale).toInt().coerceAtLeast(1)
        val scaledH = (src.height * scale).toInt().coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(src, scaledW, scaledH, true)
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(bgColor)
        val left = (width - scaledW) / 2f
        val top = (height - scaledH) / 2f
        canvas.drawBitmap(scaled, left, top, null)
        // The identity check keeps src from being recycled, since createScaledBitmap can return
        // src when the size is unchanged.
        if (scaled != src && !scaled.isRecycled) {
            scaled.recycle()
        }
        return out
    }

    suspend fun set(
        context: Context,
        source: Bitmap,
        target: Target,
        mode: FitMode = FitMode.FIT
    ): Result = withContext(Dispatchers.IO) {
        val appCtx = context.applicationContext
        val (screenW, screenH) = resolveRealScreenSize(appCtx)
        // A composition failure returns a failed Result before WallpaperManager is touched.
        val composed = runCatching {
            composeForScreen(source, screenW, screenH, mode)
        }.getOrElse {
            return@withContext Result(false, "图片处理失败")
        }

        try {
            val wm = WallpaperManager.getInstance(appCtx)
            if (!wm.isWallpaperSupported) {
                return@withContext Result(false, "当前设备不支持设置壁纸")
            }
            // If the permission query throws, setting is treated as allowed, and setBitmap is left
            // to fail on its own.
            val allowed = runCatching { wm.isSetWallpaperAllowed }.getOrDefault(true)
            if (!allowed) {
                return@withContext Result(false, "系统限制设置壁纸，请检查权限")
            }

            val msg = applyBitmap(wm, composed, target)
            // Failures here are ignored because the wallpaper has already been applied.
            runCatching { wm.suggestDesiredDimensions(composed.width, composed.height) }
            if (composed !== source) {
                // Recycling of the composed copy is posted to the main looper after 800 ms instead
                // of being done at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    runCatching { if (!composed.isRecycled) composed.recycle() }
                }, 800L)
            }
            Result(true, msg)
        } catch (e: SecurityException) {
            if (composed !== source && !composed.isRecycled) {
                runCatching { composed.recycle() }
            }
            Result(false, "缺少壁纸权限，请在系统设置中允许")
        } catch (e: Exception) {
            if (composed !== source && !composed.isRecycled) {
                runCatching { composed.recycle() }
            }
            e.printStackTrace()
            // Uses the exception message if it is non-blank, else a generic one; this includes the
            // IllegalStateException that applyBitmap throws when both targets fail.
            Result(false, e.message?.takeIf { it.isNotBlank() } ?: "设置失败，请稍后重试")
        }
    }

    /**
     * Returns the success text; for HOME and LOCK, a setBitmap exception propagates to set's catch
     * blocks.
     */
    private fun applyBitmap(wm: WallpaperManager, bitmap: Bitmap, target: Target): String =
        when (target) {
            Target.HOME -> {
                wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                targetToast(Target.HOME)
            }
            Target.LOCK -> {
                wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                targetToast(Target.LOCK)
            }
            Target.BOTH -> {
                // homeOk starts false and flips only after the home call succeeds, while lockOk
                // starts true and flips only on failure. Each call is caught separately, so a
                // failed home call still tries the lock screen.
                var homeOk = false
                var lockOk = true
                runCatching {
                    wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                    homeOk = true
                }
                runCatching {
                    wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                }.onFailure { lockOk = false }

                when {
                    homeOk && lockOk -> targetToast(Target.BOTH)
                    homeOk && !lockOk -> "桌面已设置，锁屏失败请重试"
                    !homeOk && lockOk -> "锁屏已设置，桌面失败请重试"
                    else -> throw IllegalStateException("桌面与锁屏均设置失败")
                }
            }
        }

    private fun targetToast(target: Target): String = when (target) {
        Target.HOME -> "桌面壁纸已设置"
        Target.LOCK -> "锁屏壁纸已设置"
        Target.BOTH -> "桌面与锁屏壁纸已设置"
    }

    suspend fun setAndToast(
        context: Context,
        bitmap: Bitmap,
        target: Target,
        mode: FitMode = FitMode.FIT
    ) {
        val result = set(context, bitmap, target, mode)
        // The toast is shown on the Main dispatcher because set returns from the IO dispatcher.
        withContext(Dispatchers.Main) {
            ToastUtils.showShort(result.message)
        }
    }
}
