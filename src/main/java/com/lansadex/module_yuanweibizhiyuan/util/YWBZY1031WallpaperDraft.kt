/*
 * Holds at most one Bitmap process-wide in a volatile field; offer ignores null or recycled
 * bitmaps, and peek treats a recycled one as absent.
 */
package com.lansadex.module_yuanweibizhiyuan.util

import android.graphics.Bitmap

object YWBZY1031WallpaperDraft {

    @Volatile
    private var held: Bitmap? = null

    fun offer(bitmap: Bitmap?) {
        if (bitmap == null || bitmap.isRecycled) return
        held = bitmap
    }

    fun peek(): Bitmap? {
        val b = held ?: return null
        return if (b.isRecycled) null else b
    }

    fun clear() {
        held = null
    }
}
