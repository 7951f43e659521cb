/*
 * Bitmap helpers for making wallpapers: decoding a content Uri at a bounded size with EXIF
 * orientation applied, and building output images by center-crop, letterbox fit, grid collage,
 * shrink-and-enlarge softening and a left/right split comparison. Decoding opens the Uri up to
 * three times: once for bounds, once for pixels and once for EXIF. Cropping to a cell or frame is
 * delegated to YWBZY1031AssetLoader.centerCropTo. The public compositing functions draw into a
 * newly created bitmap and release only the scaled or cropped copies they made themselves.
 */
package com.lansadex.module_yuanweibizhiyuan.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import kotlin.math.min

/**
 * “制作壁纸”相关的位图处理工具。
 */
object YWBZY1031BitmapTools {

    /** 按 EXIF 方向解码 Uri，避免拍摄/相册图片整体歪向一侧。 */
    fun decodeUri(context: Context, uri: Uri, maxSide: Int = 2048): Bitmap? {
        // The first pass only reads dimensions, so the sample size is chosen before any pixel
        // memory is allocated. A missing stream or any decode error ends as null.
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            val opts = BitmapFactory.Options().apply {
                // sampleSize halves only while the halved side still reaches maxSide. With maxSide
                // 2048, a 6000x4000 image gives 2 and decodes at 3000x2000, and a 4000x3000 image
                // stays at 1. The long side can therefore stay just under twice maxSide.
                inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxSide)
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val raw = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
                ?: return null
            applyExif(context, uri, raw)
        } catch (t: Throwable) {
            null
        }
    }

    /** 解码到适合作为壁纸底稿的分辨率（长边限制在 1080~2560 之间）。 */
    fun decodeUriAsWallpaper(context: Context, uri: Uri): Bitmap? {
        val (dw, dh) = YWBZY1031AssetLoader.resolveWallpaperSize(context)
        // The long side of the target size is clamped before it is used as maxSide, e.g. 2400
        // stays 2400, 1280 stays 1280, 720 becomes 1080 and 3200 becomes 2560.
        val long = maxOf(dw, dh).coerceAtLeast(1080).coerceAtMost(2560)
        return decodeUri(context, uri, maxSide = long)
    }

    /** 居中裁切到目标尺寸。 */
    fun fitToWallpaper(src: Bitmap, width: Int, height: Int): Bitmap {
        if (src.width <= 0 || src.height <= 0 || width <= 0 || height <= 0) return src
        return YWBZY1031AssetLoader.centerCropTo(src, width, height)
    }

    /** 把位图按目标比例放入画面中央（contain，不拉伸） */
    fun fitInside(src: Bitmap, width: Int, height: Int, bgColor: Int = Color.parseColor("#F5F3F9")): Bitmap {
        if (src.width <= 0 || src.height <= 0 || width <= 0 || height <= 0) return src
        // The smaller ratio makes the whole image fit. For example, 1000x500 into 1080x1920 gives
        // scale 1.08, so the image becomes 1080x540, drawn at top (1920-540)/2 = 690 with
        // background bands above and below.
        val scale = min(width.toFloat() / src.width, height.toFloat() / src.height)
        val w = (src.width * scale).toInt().coerceAtLeast(1)
        val h = (src.height * scale).toInt().coerceAtLeast(1)
        val resized = Bitmap.createScaledBitmap(src, w, h, true)
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawColor(bgColor)
        val left = (width - w) / 2f
        val top = (height - h) / 2f
        canvas.drawBitmap(resized, left, top, null)
        // Only the scaled copy is recycled, and only if createScaledBitmap returned a new object,
        // so the caller's src is left intact.
        if (resized !== src && !resized.isRecycled) resized.recycle()
        return output
    }

    /** 多图拼贴：根据行列将多张图拼成一张满幅画面，中间留出缝隙 */
    fun composeGrid(
        sources: List<Bitmap>,
        cols: Int,
        width: Int,
        height: Int,
        gapPx: Int = 4,
        bgColor: Int = Color.parseColor("#F5F3F9")
    ): Bitmap {
        val c = cols.coerceIn(1, 3)
        // Rows are rounded up from the image count. Five sources with cols 2 give 3 rows; an empty
        // list gives one row and a background-only result.
        val rows = ((sources.size.coerceAtLeast(1)) + c - 1) / c
        val r = rows.coerceAtLeast(1)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(bgColor)
        // Gaps are placed on both edges and between cells. With width 1080, 2 columns and gap 4,
        // cellW is (1080-12)/2 = 534; with height 1920 and 3 rows, cellH is (1920-16)/3 = 634.
        val cellW = ((width - gapPx * (c + 1)) / c).coerceAtLeast(1)
        val cellH = ((height - gapPx * (r + 1)) / r).coerceAtLeast(1)
        val limit = r * c
        sources.take(limit).forEachIndexed { index, src ->
            val col = index % c
            val row = index / c
            // Continuing the example, column 1 starts at x = 534+4+4 = 542.
            val x = col * (cellW + gapPx) + gapPx
            val y = row * (cellH + gapPx) + gapPx
            val cropped = YWBZY1031AssetLoader.centerCropTo(src, cellW, cellH)
            canvas.drawBitmap(cropped, x.toFloat(), y.toFloat(), null)
            if (cropped !== src && !cropped.isRecycled) cropped.recycle()
        }
        return result
    }

    /** 缩小再放大以得到“柔化”效果。 */
    fun softBlur(src: Bitmap, radius: Int): Bitmap {
        val rr = radius.coerceIn(0, 32)
        if (rr <= 0) return src.copy(Bitmap.Config.ARGB_8888, false)
        // A larger radius shrinks the image further before it is enlarged again, e.g. radius 12
        // gives scale 1/3, so a 1080-wide image passes through 360 pixels wide.
        val scale = (1f / (1f + rr / 6f)).coerceIn(0.04f, 1f)
        val smallW = (src.width * scale).toInt().coerceAtLeast(1)
        val smallH = (src.height * scale).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(src, smallW, smallH, true)
        val result = Bitmap.createScaledBitmap(small, src.width, src.height, true)
        // The small intermediate is freed only when it is neither the source nor the returned
        // bitmap.
        if (small !== src && small !== result && !small.isRecycled) small.recycle()
        return result
    }

    /** 水平分屏对比：左右各取 width*ratio / (1-ratio)，中间绘制分隔线。 */
    fun splitCompare(left: Bitmap, right: Bitmap, width: Int, height: Int, ratio: Float): Bitmap {
        val l = YWBZY1031AssetLoader.centerCropTo(left, width, height)
        val r = YWBZY1031AssetLoader.centerCropTo(right, width, height)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // The right image fills the frame first, and then the left image's first splitX columns
        // are drawn over it. Ratio 0.5 at width 1080 splits at 540; ratio 0 shows only the right
        // image, with the line at x 0.
        canvas.drawBitmap(r, 0f, 0f, null)
        val splitX = (width * ratio.coerceIn(0f, 1f)).toInt().coerceIn(0, width)
        if (splitX > 0) {
            val part = Bitmap.createBitmap(l, 0, 0, splitX, height)
            canvas.drawBitmap(part, 0f, 0f, null)
            if (part !== l && !part.isRecycled) part.recycle()
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = 3f
        }
        canvas.drawLine(splitX.toFloat(), 0f, splitX.toFloat(), height.toFloat(), paint)
        return result
    }

    private fun applyExif(context: Context, uri: Uri, bitmap: Bitmap): Bitmap {
        val orientation = try {
            context.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: ExifInterface.ORIENTATION_NORMAL
        } catch (t: Throwable) {
            ExifInterface.ORIENTATION_NORMAL
        }
        val rotation = when (orientation) {
            // Transpose and transverse are a horizontal flip followed by a 270 or 90 degree turn.
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSVERSE -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSPOSE -> 270f
            else -> 0f
        }
        val flipH = orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL
            || orientation == ExifInterface.ORIENTATION_TRANSPOSE
            || orientation == ExifInterface.ORIENTATION_TRANSVERSE
        val flipV = orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL
        if (rotation == 0f && !flipH && !flipV) return bitmap
        val matrix = Matrix()
        // preScale puts the flips before the rotation that postRotate adds, so mirroring happens
        // first and turning second.
        if (flipH) matrix.preScale(-1f, 1f)
        if (flipV) matrix.preScale(1f, -1f)
        if (rotation != 0f) matrix.postRotate(rotation)
        return try {
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // The original is recycled only after the transformed copy exists. If createBitmap
            // throws, for example on low memory, the unrotated bitmap is returned instead.
            if (rotated !== bitmap && !bitmap.isRecycled) bitmap.recycle()
            rotated
        } catch (t: Throwable) {
            bitmap
        }
    }

    private fun sampleSize(w: Int, h: Int, maxSide: Int): Int {
        if (w <= 0 || h <= 0 || maxSide <= 0) return 1
        var ww = w
        var hh = h
        var s = 1
        while (ww / 2 >= maxSide || hh / 2 >= maxSide) {
            ww /= 2
            hh /= 2
            s *= 2
        }
        return s.coerceAtLeast(1)
    }
}
