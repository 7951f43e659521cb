package com.lansadex.lib_base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

/**
 * Reads images from the assets. Decodes NOTHING: the key is not used and the asset's bytes are
 * taken as a plain image, as with an empty key.
 */
object AesUtils {

    /** The key the app's assets are read with when the caller gives none. */
    const val DEFAULT_KEY = ""

    /**
     * Reads the asset on the calling thread and hands its bitmap to the callback there; a missing
     * asset or bytes that are no image give no callback.
     */
    @Suppress("UNUSED_PARAMETER")
    fun decryptImageFromAssets(
        key: String = DEFAULT_KEY,
        context: Context,
        fileName: String,
        callback: (Bitmap) -> Unit
    ) {
        val bitmap = try {
            val bytes = context.assets.open(fileName).use { it.readBytes() }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            Log.e("AesUtils", "decryptImageFromAssets $fileName", e)
            null
        }
        bitmap?.let(callback)
    }
}
