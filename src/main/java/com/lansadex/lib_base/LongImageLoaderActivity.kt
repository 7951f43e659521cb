/*
 * Loads an image from an asset path or a raw resource named in the launch intent, optionally
 * Base64-decodes and AES-decrypts it, and shows it scaled to the screen width. initView reads the
 * intent extras, wires the title bar actions to the current image, then starts an IO coroutine
 * that reads the whole stream and passes the bytes to decryptImageFromBytes. That method builds
 * the bitmap off the main thread and switches to the main dispatcher only to call loadImage. The
 * companion start overloads write the extras this flow reads.
 */
package com.lansadex.lib_base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.DisplayMetrics
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.contentaction.ContentActionBarBinder
import com.lansadex.lib_base.contentaction.ContentActionItem
import com.lansadex.lib_base.contentaction.ContentActionItemFactory
import com.lansadex.lib_base.databinding.ActivityLongImageLoaderBinding
import com.lansadex.lib_base.recycler.goActivity2
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Preview activity for decrypting and showing long images.
 *
 * Images can come from assets or raw resources and are decrypted on a background dispatcher
 * before being rendered on the main thread.
 */
class LongImageLoaderActivity :
    BaseActivity<BaseViewModel, ActivityLongImageLoaderBinding>(ActivityLongImageLoaderBinding::inflate) {

    /**
     * Set in initView before either loading coroutine starts, then read from the IO thread; when
     * it is empty, the bytes are decoded as a plain image.
     */
    private var decryptKey = ""

    override fun initView() {
        setTopView(binding.titleBar2)
        initInformationFlowAd(binding.adFlow)

        decryptKey = intent.getStringExtra("decryptKey") ?: ""
        binding.titleBar2.setTitle(intent.getStringExtra("title"))
        // The lambdas are evaluated when an action runs, so they see the image loaded at that
        // moment; before loading finishes the bitmap supplier yields null because the drawable is
        // not a BitmapDrawable.
        ContentActionBarBinder.bind(
            this,
            binding.titleBar2,
            intent,
            { (binding.iv.drawable as? BitmapDrawable)?.bitmap },
            { binding.iv },
        )

        // An asset path takes precedence; without one, a missing resId falls back to -1, which
        // makes openRawResource throw, and the catch block reports it.
        val assetsFilePath = intent.getStringExtra("assetsFilePath")
        if (assetsFilePath != null) {
            decryptImageFromAssets(assetsFilePath) { loadImage(it) }
        } else {
            val resId = intent.getIntExtra("resId", -1)
            decryptImageFromRaw(resId) { loadImage(it) }
        }
    }

    /**
     * Keeps the image's aspect ratio at full screen width, e.g. a 720x3600 bitmap on a
     * 1080-pixel-wide screen gets height 1080*3600/720 = 5400.
     */
    private fun loadImage(bitmap: Bitmap) {
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        val layoutParams = binding.iv.layoutParams as LinearLayout.LayoutParams
        layoutParams.height =
            outMetrics.widthPixels * bitmap.height / bitmap.width
        binding.iv.layoutParams = layoutParams
        binding.iv.setImageBitmap(bitmap)
    }

    private fun decryptImageFromAssets(assetsFileName: String, callback: (Bitmap) -> Unit) {
        // Runs in lifecycleScope, so the read is cancelled with the activity; the catch also
        // covers errors thrown by the unencrypted decode path.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val encryptedData = assets.open(assetsFileName).use { it.readBytes() }
                decryptImageFromBytes(encryptedData, callback)
            } catch (e: Throwable) {
                println("Error loading file from assets: ${e.message}")
                showToast("从assets加载文件失败")
            }
        }
    }

    private fun decryptImageFromRaw(resId: Int, callback: (Bitmap) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val encryptedData = resources.openRawResource(resId).use { it.readBytes() }
                decryptImageFromBytes(encryptedData, callback)
            } catch (e: Throwable) {
                println("Error loading file from raw: ${e.message}")
                showToast("从raw加载文件失败")
            }
        }
    }

    /**
     * Suspends so the bitmap callback can hop to the main dispatcher while decoding stays on the
     * caller's IO thread.
     */
    private suspend fun decryptImageFromBytes(bytes: ByteArray, callback: (Bitmap) -> Unit) {
        if (decryptKey.isEmpty()) {
            // 直接加载图片，无需解密
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            withContext(Dispatchers.Main) {
                callback(bitmap)
            }
        } else {
            // runCatching turns a bad key, bad Base64 or bad padding into the onFailure branch
            // instead of ending the coroutine.
            val result = kotlin.runCatching {
                val keyBytes = decryptKey.toByteArray(Charsets.UTF_8)
                // The UTF-8 key bytes must be 16, 24 or 32 long for AES, otherwise cipher.init
                // throws and the failure branch runs.
                val secretKey = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey)

                // The stored data is Base64 text, so it is decoded to raw ciphertext before
                // doFinal; the basic decoder rejects line breaks.
                val encryptedDataBytes = Base64.getDecoder().decode(bytes)
                val decryptedBytes = cipher.doFinal(encryptedDataBytes)

                BitmapFactory.decodeByteArray(decryptedBytes, 0, decryptedBytes.size)
            }
            result.onSuccess { bitmap ->
                withContext(Dispatchers.Main) {
                    callback(bitmap)
                }
            }

            result.onFailure { e ->
                println("Error during decryption: ${e.message}")
                showToast("图片加载失败")
                println("文件加载错误")
            }
        }
    }

    companion object {
        fun start(
            context: Context?,
            title: String,
            resId: Int,
            key: String = "YOUR_DECRYPT_KEY",
        ) {
            // Delegates to the full overload with no action item, so the title bar gets no extra
            // item.
            start(context, title, resId, key, null)
        }

        fun start(
            context: Context?,
            title: String,
            assetsFilePath: String,
            key: String = "YOUR_DECRYPT_KEY",
        ) {
            start(context, title, assetsFilePath, key, null)
        }

        fun start(
            context: Context?,
            title: String = "",
            resId: Int,
            key: String = "YOUR_DECRYPT_KEY",
            actionItem: ContentActionItem? = null,
        ) {
            // A null context silently skips the launch.
            context?.goActivity2(LongImageLoaderActivity::class.java) {
                putExtra("title", title)
                putExtra("resId", resId)
                putExtra("decryptKey", key)
                // Writes the optional action item into the same intent that ContentActionBarBinder
                // later reads in initView.
                ContentActionItemFactory.writeItem(this, actionItem)
            }
        }

        fun start(
            context: Context?,
            title: String = "",
            assetsFilePath: String,
            key: String = "YOUR_DECRYPT_KEY",
            actionItem: ContentActionItem? = null,
        ) {
            context?.goActivity2(LongImageLoaderActivity::class.java) {
                putExtra("title", title)
                putExtra("assetsFilePath", assetsFilePath)
                putExtra("decryptKey", key)
                ContentActionItemFactory.writeItem(this, actionItem)
            }
        }
    }

}
