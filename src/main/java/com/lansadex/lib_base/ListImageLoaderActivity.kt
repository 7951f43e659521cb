/*
 * Shows a vertical list of images read from one assets folder, each decoded off the main thread
 * and, when a key is given, first Base64-decoded and AES-decrypted. The companion's start writes
 * the title, folder path and key into the launch intent, and initIntent reads them back and fills
 * the adapter with every file path in that folder. Each bound row starts a coroutine on
 * lifecycleScope. Its result is posted to the main thread and applied only if the row still shows
 * that path. decryptKey and imagePaths are also read by the full-capture callback.
 */
package com.lansadex.lib_base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.contentaction.ContentActionBarBinder
import com.lansadex.lib_base.contentaction.ContentActionItem
import com.lansadex.lib_base.contentaction.ContentActionItemFactory
import com.lansadex.lib_base.contentaction.ListImageFullCaptureHelper
import com.lansadex.lib_base.databinding.Activity260317ListImageLoaderBinding
import com.lansadex.lib_base.databinding.Item260317ListImageLoaderBinding
import com.lansadex.lib_base.recycler.goActivity2
import com.lansadex.lib_base.recycler.screenWidth
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListImageLoaderActivity :
    BaseActivity<BaseViewModel, Activity260317ListImageLoaderBinding>(
        Activity260317ListImageLoaderBinding::inflate
    ) {

    /**
     * Computed once on first use, and every row height is scaled to this width.
     */
    private val screenWidth: Int by lazy { screenWidth() }
    /**
     * Empty means the assets are plain images. Otherwise its bytes form the AES key, so their
     * count must be a valid AES key length, or cipher.init throws inside runCatching and every row
     * gets null.
     */
    private var decryptKey: String = ""
    private var imagePaths = listOf<String>()

    override fun initView() {
        setTopView(binding.titleBar)
        initInformationFlowAd(binding.adFlow)
        initIntent()
        // The capture lambda reads imagePaths and decryptKey only when it runs, so it sees the
        // values initIntent has already set.
        ContentActionBarBinder.bind(this, binding.titleBar, intent) { callback ->
            ListImageFullCaptureHelper.captureFromAssets(this, imagePaths, decryptKey, lifecycleScope, callback)
        }
    }

    private fun initIntent() {
        decryptKey = intent.getStringExtra("decryptKey") ?: ""
        binding.titleBar.setTitle(intent.getStringExtra("title"))
        // Without assetsPath no adapter is set and imagePaths stays empty.
        intent.getStringExtra("assetsPath")?.let {
            initRvAdapter(it)
        }
    }

    private fun initRvAdapter(assetsParentPath: String) {
        val adapter = object : BindingRvAdapter<String, Item260317ListImageLoaderBinding>() {
            override fun onBind(holder: BaseBindingHolder<Item260317ListImageLoaderBinding>, item: String) {
                // A recycled row may be bound again before this decode ends; only the path it
                // shows now may fill it.
                holder.binding.ivImage.tag = item
                decryptImageFromAssets(item) { bitmap ->
                    if (holder.binding.ivImage.tag == item) holder.binding.ivImage.loadImage(bitmap)
                }
            }

            override fun getItemBinding(parent: ViewGroup): Item260317ListImageLoaderBinding {
                // Item binding is created through the generated static inflate method; attachToParent
                // is false because RecyclerView attaches item views itself.
                return Item260317ListImageLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
        binding.rv.adapter = adapter
        // assets.list returns bare file names, so each one gets the folder as a prefix. For
        // example, folder "comic" with "1.png" gives "comic/1.png". A null result becomes an empty
        // list.
        imagePaths = assets.list(assetsParentPath)
            ?.map { fileName -> "$assetsParentPath/$fileName" }
            .orEmpty()
        adapter.setNewData(imagePaths)
    }

    private fun ImageView.loadImage(bitmap: Bitmap?) {
        // The cast throws unless the item's ImageView sits in a LinearLayout.
        val layoutParams = layoutParams as LinearLayout.LayoutParams
        if (bitmap != null) {
            // Keeps the bitmap's aspect ratio at full screen width. A 1080-wide screen and an
            // 800x1200 bitmap give 1080*1200/800 = 1620, and integer division drops any fraction.
            layoutParams.height = screenWidth * bitmap.height / bitmap.width
        } else {
            // A failed image collapses the row to zero height, so it does not keep a recycled
            // row's earlier size.
            layoutParams.height = 0
        }
        // Assigning layoutParams again makes the view lay itself out with the new height.
        this.layoutParams = layoutParams
        setImageBitmap(bitmap)
    }

    private fun decryptImageFromAssets(path: String, callback: (bitmap: Bitmap?) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                // The whole asset is read into memory at once.
                val encryptedBytes = assets.open(path).use { it.readBytes() }
                // Without a key the asset is a plain image, otherwise Base64 text of AES-encrypted bytes
                if (decryptKey.isEmpty()) {
                    // decodeByteArray returns null for data it cannot decode, and onSuccess passes
                    // that null on to the callback.
                    BitmapFactory.decodeByteArray(encryptedBytes, 0, encryptedBytes.size)
                } else {
                    val key = SecretKeySpec(decryptKey.toByteArray(), "AES")
                    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                    cipher.init(Cipher.DECRYPT_MODE, key)
                    // The basic Base64 decoder throws on line breaks or other characters outside
                    // its alphabet, and that failure ends in onFailure.
                    val decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedBytes))

                    BitmapFactory.decodeByteArray(decryptedBytes, 0, decryptedBytes.size)
                }
            }.onSuccess {
                // Switches to Main because the callback changes views. Since the launch is on
                // lifecycleScope, it is cancelled with the activity.
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    callback(null)
                }
            }
        }
    }

    companion object {
        /**
         * Forwards to the full overload with no action item.
         */
        fun start(context: Context?, title: String, assetsParentPath: String, key: String = "YOUR_AES_KEY_16B") {
            start(context, title, assetsParentPath, key, null)
        }

        fun start(context: Context?, title: String = "", assetsParentPath: String, key: String = "YOUR_AES_KEY_16B", actionItem: ContentActionItem? = null) {
            // A null context launches nothing.
            context?.goActivity2(ListImageLoaderActivity::class.java) {
                putExtra("title", title)
                putExtra("assetsPath", assetsParentPath)
                putExtra("decryptKey", key)
                // The item is written into the intent being built, which
                // ContentActionBarBinder.bind later receives in initView.
                ContentActionItemFactory.writeItem(this, actionItem)
            }
        }
    }
}
