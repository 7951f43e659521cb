/*
 * Loads wallpaper bitmaps from an asset, a local file or a remote path. Decoding runs on a
 * two-thread pool. Results are kept in a 24 MB LRU cache keyed by "id@side", and are delivered on
 * the main thread only while the ImageView's tag still holds the same wallpaper id. ensureSdk
 * creates the pool and the cache, and must run before either is used: load and preload both call
 * it first. bindItem and bindBanner go through load. loadWallpaperSource also serves synchronous
 * callers, which decode a larger source and hand it to YWBZY1031WallpaperSetter to compose a
 * screen-sized bitmap.
 */
package com.lansadex.module_yuanweibizhiyuan.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.ProgressBar
import com.lansadex.module.wallpaper.WallpaperUtils
import com.lansadex.module_yuanweibizhiyuan.R
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031WallpaperItem
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 壁纸图片加载：assets/<assetPath>、本地 localPath 或远程路径（经 WallpaperUtils.getImageUrl 解析）。
 * 解码在后台线程，结果按 ImageView 的 tag 回到主线程，缩略图放入内存缓存。
 */
object YWBZY1031AssetLoader {

    /**
     * CROP maps to CENTER_CROP and FIT maps to FIT_CENTER.
     */
    enum class DisplayMode { CROP, FIT }

    /** 列表缩略图的长边 */
    private const val THUMB_SIDE = 720

    /**
     * Decode results are posted through this handler, so callbacks and view updates run on the
     * main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Null until ensureSdk runs. The loading paths dereference it with !! after calling ensureSdk.
     */
    private var workers: ExecutorService? = null
    private var cache: LruCache<String, Bitmap>? = null

    /** 准备解码线程与缓存，重复调用无副作用 */
    @Synchronized
    fun ensureSdk() {
        // Two worker threads, so at most two decodes run at once and any further requests queue.
        if (workers == null) workers = Executors.newFixedThreadPool(2)
        // sizeOf returns bytes, so the 24 MiB (25,165,824 bytes) budget is counted in bytes. A
        // 720×1280 ARGB_8888 bitmap takes 3,686,400 bytes, so six of them fit before the least
        // recently used is evicted.
        if (cache == null) cache = object : LruCache<String, Bitmap>(24 * 1024 * 1024) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
        }
    }

    fun bindItem(imageView: ImageView, context: Context, item: YWBZY1031WallpaperItem, radiusDp: Float, mode: DisplayMode) {
        imageView.scaleType = if (mode == DisplayMode.CROP) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        // The corner radius is converted from dp to px. For example, 12dp at density 2.75 gives
        // 33px.
        val radius = radiusDp * context.resources.displayMetrics.density
        imageView.outlineProvider = object : ViewOutlineProvider() {
            // The outline is computed from the view's size when the outline is asked for, so it
            // follows later size changes.
            override fun getOutline(view: View, outline: Outline) =
                outline.setRoundRect(Rect(0, 0, view.width, view.height), radius)
        }
        // Clipping is turned off when the radius is 0.
        imageView.clipToOutline = radius > 0f
        // Cards use the thumbnail size, so they share cache entries with preloadItem. A failed
        // load shows the error drawable.
        load(imageView, context, item, THUMB_SIDE) { bmp ->
            if (bmp != null) imageView.setImageBitmap(bmp) else imageView.setImageResource(R.drawable.ywbzy_1031_bg_img_error)
        }
    }

    /** 轮播：前景完整显示，背景铺满并柔化 */
    fun bindBanner(iv: ImageView, ivBg: ImageView, progress: ProgressBar, context: Context, item: YWBZY1031WallpaperItem) {
        // The spinner stays visible until load calls back, from either the cache or a worker.
        progress.visibility = View.VISIBLE
        // load tags only the foreground view. Tagging the background lets the callback skip the
        // blur if ivBg has since been cleared or rebound to a different wallpaper.
        ivBg.tag = item.id
        load(iv, context, item, 1280) { bmp ->
            progress.visibility = View.GONE
            // On failure only the foreground gets the error image, and the background is left as
            // it is.
            if (bmp == null) {
                iv.setImageResource(R.drawable.ywbzy_1031_bg_img_error)
                return@load
            }
            iv.setImageBitmap(bmp)
            // The background is made by cropping the bitmap to 108×192 and then blurring it with
            // radius 12.
            if (ivBg.tag == item.id) ivBg.setImageBitmap(YWBZY1031BitmapTools.softBlur(centerCropTo(bmp, 108, 192), 12))
        }
    }

    fun clearBanner(iv: ImageView, ivBg: ImageView, progress: ProgressBar) {
        // Clearing both tags means that pending load callbacks fail their tag checks and change
        // nothing.
        iv.tag = null
        ivBg.tag = null
        iv.setImageDrawable(null)
        ivBg.setImageDrawable(null)
        progress.visibility = View.GONE
    }

    /**
     * Uses the same side as bindItem, so a later bind finds the cached bitmap under the same key.
     */
    fun preloadItem(context: Context, item: YWBZY1031WallpaperItem) = preload(context, item, THUMB_SIDE)

    /**
     * A null item does nothing.
     */
    fun preloadBanner(context: Context, item: YWBZY1031WallpaperItem?) {
        if (item != null) preload(context, item, 1280)
    }

    /** 同步加载原图（须在后台线程调用），长边不超过 maxSide；失败返回 null */
    fun loadWallpaperSource(context: Context, item: YWBZY1031WallpaperItem, maxSide: Int = 2048): Bitmap? {
        // A maxSide of 720 or less counts as a thumbnail, so remote items use displayRemotePath.
        // Any read error becomes null.
        val bytes = runCatching { readBytes(context.applicationContext, item, maxSide <= THUMB_SIDE) }.getOrNull() ?: return null
        // This first pass reads only the image dimensions. No pixels are allocated.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        // Data that cannot be decoded reports a non-positive size and returns null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // The sample size doubles while half the long side is still at least maxSide. For a
        // 4000×3000 image and maxSide 720: 2000 ≥ 720 gives 2, 1000 ≥ 720 gives 4, and 500 < 720
        // stops, so the result is decoded at 1000×750.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun toWallpaperBitmapOrNull(
        context: Context,
        item: YWBZY1031WallpaperItem,
        w: Int,
        h: Int,
        mode: YWBZY1031WallpaperSetter.FitMode,
    ): Bitmap? {
        // The source is decoded with the screen's larger side as maxSide, then handed to
        // composeForScreen with the chosen fit mode.
        val src = loadWallpaperSource(context, item, maxOf(w, h)) ?: return null
        return YWBZY1031WallpaperSetter.composeForScreen(src, w, h, mode)
    }

    fun resolveWallpaperSize(context: Context): Pair<Int, Int> =
        YWBZY1031WallpaperSetter.resolveRealScreenSize(context)

    /** 等比放大到覆盖 w×h 后取中间部分 */
    fun centerCropTo(src: Bitmap, w: Int, h: Int): Bitmap {
        // Non-positive target or source sizes return the source unchanged.
        if (w <= 0 || h <= 0 || src.width <= 0 || src.height <= 0) return src
        // If the size already matches, the same instance is returned, not a copy.
        if (src.width == w && src.height == h) return src
        // The larger of the two ratios makes the scaled image cover both sides. For example,
        // 1000×750 to 108×192 gives max(0.108, 0.256) = 0.256, which is 256×192.
        val scale = maxOf(w.toFloat() / src.width, h.toFloat() / src.height)
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        // The scaled image is centred, so the overflow is cut evenly from both ends. In the
        // example, x is shifted by (108 − 256) / 2 = −74.
        canvas.translate((w - src.width * scale) / 2f, (h - src.height * scale) / 2f)
        canvas.scale(scale, scale)
        canvas.drawBitmap(src, 0f, 0f, null)
        return out
    }

    // ---------------------------------------------------------------------------------------------

    private fun key(item: YWBZY1031WallpaperItem, side: Int) = "${item.id}@$side"

    /**
     * Warms the cache without a callback. The task is given the application context, so it holds
     * no reference to the caller's context.
     */
    private fun preload(context: Context, item: YWBZY1031WallpaperItem, side: Int) {
        ensureSdk()
        // Does nothing if this id and side are already cached.
        if (cache!!.get(key(item, side)) != null) return
        val app = context.applicationContext
        workers!!.execute { loadWallpaperSource(app, item, side)?.let { cache!!.put(key(item, side), it) } }
    }

    /** 缓存命中时直接回调；否则后台解码，回到主线程时 view 仍绑定同一壁纸才回调 */
    private fun load(view: ImageView, context: Context, item: YWBZY1031WallpaperItem, side: Int, done: (Bitmap?) -> Unit) {
        // The pool and cache must exist before the !! uses below.
        ensureSdk()
        // The tag is set before the cache check, so a decode still pending for a different
        // wallpaper on this view fails the tag check when it finishes.
        view.tag = item.id
        // On a cache hit, done runs at once on the calling thread, with no placeholder.
        cache!!.get(key(item, side))?.let { return done(it) }
        // The placeholder shows while the worker decodes.
        view.setImageResource(R.drawable.ywbzy_1031_bg_img_placeholder)
        val app = context.applicationContext
        workers!!.execute {
            // runCatching turns any throwable into null, so done still runs and shows the error
            // image.
            val bmp = runCatching { loadWallpaperSource(app, item, side) }.getOrNull()
            // The bitmap is cached even if the view has moved on, so a later bind of this
            // wallpaper hits the cache.
            bmp?.let { cache!!.put(key(item, side), it) }
            // done runs only if the view still shows this wallpaper. If it has been rebound or
            // cleared, the result is dropped.
            main.post { if (view.tag == item.id) done(bmp) }
        }
    }

    /**
     * Sources are checked in the order asset, then local, then remote. The first flag that is true
     * wins, and an item with none of them gives null.
     */
    private fun readBytes(context: Context, item: YWBZY1031WallpaperItem, thumb: Boolean): ByteArray? = when {
        item.isAsset -> context.assets.open(item.assetPath).use { it.readBytes() }
        item.isLocal -> File(item.localPath).readBytes()
        // A path that does not resolve to a URL gives null. The stream is closed by use.
        item.isRemote -> resolveUrl(if (thumb) item.displayRemotePath else item.fullRemotePath)?.let { url -> URL(url).openStream().use { it.readBytes() } }
        else -> null
    }

    /** WallpaperUtils.getImageUrl 以回调给出完整地址，这里最多等 10 秒 */
    private fun resolveUrl(path: String): String? {
        // Paths starting with "http" (which also covers https) are already full addresses and are
        // returned as they are.
        if (path.startsWith("http")) return path
        var url: String? = null
        // The latch blocks the calling worker thread until onUrlReady runs, so this must not be
        // called on the main thread.
        val latch = CountDownLatch(1)
        WallpaperUtils.getImageUrl(path, object : WallpaperUtils.ImageUrlCallback {
            override fun onUrlReady(readyUrl: String) {
                url = readyUrl
                latch.countDown()
            }
        })
        // After 10 seconds with no callback, url is still null and null is returned. A later
        // callback does not change the result.
        latch.await(10, TimeUnit.SECONDS)
        return url
    }
}
