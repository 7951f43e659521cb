/*
 * Builds linear gradients from lists of hex colour strings, either as a GradientDrawable set as a
 * View background or drawn onto a new ARGB_8888 Bitmap. Every colour goes through parseColor, so a
 * malformed entry becomes the fallback colour instead of throwing. The View methods snap the angle
 * to one of eight GradientDrawable orientations through angleToOrientation, while createBitmap
 * uses the exact angle for its gradient line.
 */
package com.lansadex.module_yuanweibizhiyuan.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

object YWBZY1031GradientUtil {

    /**
     * Color.parseColor throws on unknown formats, so any bad input such as "#ZZZ" yields the fixed
     * fallback colour.
     */
    fun parseColor(hex: String): Int = try {
        Color.parseColor(hex)
    } catch (_: Exception) {
        Color.parseColor("#A78BFA")
    }

    // 给 View 直接设置渐变背景
    fun applyToView(view: View, colors: List<String>, angle: Int = 270) {
        val colorInts = colors.map { parseColor(it) }.toIntArray()
        // An empty list leaves the view's current background untouched.
        if (colorInts.isEmpty()) return
        val orientation = angleToOrientation(angle)
        // GradientDrawable needs at least two colours, so a single colour is doubled into a flat
        // two-stop fill.
        val drawable = GradientDrawable(orientation, if (colorInts.size == 1) intArrayOf(colorInts[0], colorInts[0]) else colorInts)
        drawable.cornerRadius = 0f
        view.background = drawable
    }

    // 带圆角的渐变背景
    fun applyRounded(view: View, colors: List<String>, angle: Int, radiusDp: Float, density: Float) {
        val colorInts = colors.map { parseColor(it) }.toIntArray()
        if (colorInts.isEmpty()) return
        val orientation = angleToOrientation(angle)
        val drawable = GradientDrawable(orientation, if (colorInts.size == 1) intArrayOf(colorInts[0], colorInts[0]) else colorInts)
        // Converts dp to pixels, e.g. 12dp at density 2.75 gives a 33px radius.
        drawable.cornerRadius = radiusDp * density
        view.background = drawable
    }

    // 生成渐变 Bitmap
    fun createBitmap(width: Int, height: Int, colors: List<String>, angle: Int = 270): Bitmap {
        // Clamped to at least 2px so Bitmap.createBitmap never receives a zero or negative size,
        // which it rejects.
        val w = width.coerceAtLeast(2)
        val h = height.coerceAtLeast(2)
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)

        // LinearGradient 至少需要两种颜色，单色时重复一次
        val colorInts = colors.map { parseColor(it) }.let { if (it.isEmpty()) listOf(parseColor("#A78BFA")) else it }
            .let { if (it.size == 1) listOf(it[0], it[0]) else it }
        // Angles are those of GradientDrawable, as in applyToView: y grows upward, so 90° runs
        // bottom to top and 270° top to bottom.
        val rad = Math.toRadians(angle.toDouble())
        val cx = w / 2f
        val cy = h / 2f
        // The gradient line runs through the centre with half-length dist, so it reaches past the
        // edges; for 100x200 at 270°, dist is 150 and the line goes from (50,-50) to (50,250), so
        // only its middle two thirds are visible.
        val dist = (w + h) / 2f
        val x1 = cx - cos(rad).toFloat() * dist
        val y1 = cy + sin(rad).toFloat() * dist
        val x2 = cx + cos(rad).toFloat() * dist
        val y2 = cy - sin(rad).toFloat() * dist

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Null positions spread the colours evenly along the line; CLAMP holds the end colours
        // beyond it.
        paint.shader = LinearGradient(x1, y1, x2, y2, colorInts.toIntArray(), null, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), paint)
        return bmp
    }

    // 精选柔和配色
    fun softPalette(): List<Int> = listOf(
        parseColor("#A78BFA"), // 柔光紫
        parseColor("#9B8AE0"), // 梦幻紫蓝
        parseColor("#7EB8A8"), // 淡雅薄荷
        parseColor("#C4B5FD"), // 柔紫
        parseColor("#D4A5C0"), // 玫瑰金
        parseColor("#6B5B9A"), // 暗紫星空
        parseColor("#8B7FA8"), // 雾霭紫
        parseColor("#B0A5C8"), // 烟雾紫
        parseColor("#F5F3F9"), // 月光白
        parseColor("#3D2A5C"), // 深夜紫
        parseColor("#F8EAF2"), // 梦幻粉
        parseColor("#E8F5F0"), // 水晶绿
        parseColor("#EAF0F8"), // 珍珠蓝
        parseColor("#F0EDF7"), // 丝绒粉紫
        parseColor("#2D2451"), // 玄夜紫
        parseColor("#FFFFFF"), // 纯白
    )

    @Suppress("MagicNumber")
    private fun angleToOrientation(angle: Int): GradientDrawable.Orientation {
        // Normalises negative and large angles, e.g. -90 gives 270 and 450 gives 90.
        val a = ((angle % 360) + 360) % 360
        // Each orientation covers a 45° sector centred on a multiple of 45, e.g. 30 maps to BL_TR
        // and 270 to TOP_BOTTOM.
        return when {
            a in 0..22 || a in 338..359 -> GradientDrawable.Orientation.LEFT_RIGHT
            a in 23..67 -> GradientDrawable.Orientation.BL_TR
            a in 68..112 -> GradientDrawable.Orientation.BOTTOM_TOP
            a in 113..157 -> GradientDrawable.Orientation.BR_TL
            a in 158..202 -> GradientDrawable.Orientation.RIGHT_LEFT
            a in 203..247 -> GradientDrawable.Orientation.TR_BL
            a in 248..292 -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.TL_BR
        }
    }
}
