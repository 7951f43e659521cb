/*
 * Decodes a list of asset images off the main thread, optionally decrypting each one, narrows any
 * wider than 720 px, and stacks them top to bottom into one white-backed bitmap delivered on the
 * main thread. captureFromAssets drives the flow: decodeAssetImage and scaleToMaxWidth for each
 * path, then stitchVertical. Assets that fail to decode are skipped, and a thrown exception
 * reports null.
 */
package com.lansadex.lib_base.contentaction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object ListImageFullCaptureHelper {

    private const val CAPTURE_MAX_WIDTH = 720

    private const val MAX_BITMAP_PIXELS = 80_000_000L

    fun captureFromAssets(
        context: Context,
        assetPaths: List<String>,
        decryptKey: String,
        scope: CoroutineScope,
        onResult: (Bitmap?) -> Unit
    ) {
        // An empty list reports null at once on the caller's thread, without launching a
        // coroutine.
        if (assetPaths.isEmpty()) {
            onResult(null)
            return
        }

        scope.launch(Dispatchers.IO) {
            val loaded = mutableListOf<Bitmap>()
            try {
                for (path in assetPaths) {
                    val decoded = decodeAssetImage(context, path, decryptKey) ?: continue
                    val scaled = scaleToMaxWidth(decoded, CAPTURE_MAX_WIDTH)
                    // The source is recycled only when a scaled copy was made, because
                    // scaleToMaxWidth returns the same instance for narrow images.
                    if (scaled !== decoded) runCatching { decoded.recycle() }
                    loaded.add(scaled)
                }

                val stitched = stitchVertical(loaded)
                withContext(Dispatchers.Main) { onResult(stitched) }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) { onResult(null) }
            } finally {
                // The stitched result is a separate bitmap, so the parts can be freed
                loaded.forEach { runCatching { it.recycle() } }
            }
        }
    }

    private fun decodeAssetImage(
        context: Context,
        path: String,
        decryptKey: String
    ): Bitmap? {
        // A missing asset, bad Base64, a wrong key or undecodable data all end as null, so the
        // caller skips that path.
        return runCatching {
            context.assets.open(path).use { stream ->
                val bytes = stream.readBytes()
                // An empty key means the asset holds plain image bytes.
                if (decryptKey.isEmpty()) {
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                } else {
                    // Encrypted assets are Base64 text of AES/ECB ciphertext
                    val key = SecretKeySpec(decryptKey.toByteArray(Charsets.UTF_8), "AES")
                    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
                        init(Cipher.DECRYPT_MODE, key)
                    }
                    val encrypted = Base64.getDecoder().decode(bytes)
                    val decoded = cipher.doFinal(encrypted)
                    BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
                }
            }
        }.getOrNull()
    }

    private fun scaleToMaxWidth(source: Bitmap, maxWidth: Int): Bitmap {
        if (source.width <= maxWidth) return source
        // Keeps the aspect ratio; for example, a 1080x1920 image becomes 720x1280.
        val targetHeight = (source.height.toFloat() * maxWidth / source.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(source, maxWidth, targetHeight, true)
    }

    private fun stitchVertical(bitmaps: List<Bitmap>): Bitmap? {
        if (bitmaps.isEmpty()) return null

        val targetWidth = bitmaps
            .maxOf { it.width }
            .coerceAtLeast(1)
        val totalHeight = bitmaps.sumOf { it.height }
        // Cap the output height so the bitmap stays within the pixel budget
        val maxSafeHeight = (MAX_BITMAP_PIXELS / targetWidth)
            .toInt()
            .coerceIn(4_000, 25_000)
        val finalHeight = totalHeight.coerceAtMost(maxSafeHeight)

        val result = Bitmap.createBitmap(
            targetWidth,
            finalHeight,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)

        var currentHeight = 0
        bitmaps.forEach { bitmap ->
            if (currentHeight >= finalHeight) return@forEach
            // Narrower images are centred; for example, a 500 px image in a 720 px canvas starts
            // at x = 110.
            val left = ((targetWidth - bitmap.width) / 2f).coerceAtLeast(0f)
            canvas.drawBitmap(bitmap, left, currentHeight.toFloat(), null)
            currentHeight += bitmap.height
        }

        return result
    }
}
