/*
 * Shows a long text screen whose text comes from an assets file or from a string passed in,
 * decrypted when a key is given, with an optional banner image loaded from a drawable resource or
 * an assets file. Callers use the companion start functions, which pack every option into Intent
 * extras. initView then reads them back through initIntent, which sets the title, text, margins
 * and banner. After that, the title bar action item is bound with lContent as the view to export.
 * Extra names are shared between start and initIntent, so a key renamed in one place must be
 * renamed in the other.
 */
package com.lansadex.lib_base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.contentaction.ContentActionBarBinder
import com.lansadex.lib_base.contentaction.ContentActionItem
import com.lansadex.lib_base.contentaction.ContentActionItemFactory
import com.lansadex.lib_base.databinding.Activity260317LongTextLoaderBinding
import com.lansadex.lib_base.recycler.decrypt
import com.lansadex.lib_base.recycler.getDp
import com.lansadex.lib_base.recycler.goActivity2
import com.lansadex.lib_base.recycler.setMargins
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LongTextLoaderActivity :
    BaseActivity<BaseViewModel, Activity260317LongTextLoaderBinding>(
        Activity260317LongTextLoaderBinding::inflate
    ) {

    /**
     * Both start overloads take the same options; only the second carries a title bar action item.
     */
    companion object {

        /**
         * 跳转长文本页面（不带操作项）
         */
        fun start(
            context: Context?,
            title: String,
            assetsFilePath: String? = null,
            key: String = "YOUR_DECRYPT_KEY",
            textMarginTop: Int? = null,
            textMarginBottom: Int? = null,
            textMarginLeft: Int? = null,
            textMarginRight: Int? = null,
            bannerResId: Int? = null,
            bannerRatio: String? = null,
            bannerRadius: Float? = null,
            bannerMarginTop: Int? = null,
            bannerMarginBottom: Int? = null,
            bannerMarginLeft: Int? = null,
            bannerMarginRight: Int? = null,
            content: String? = null,
            bannerAssetsPath: String? = null,
            bannerKey: String = "YOUR_DECRYPT_KEY"
        ) {
            // Forwards every argument by position with a null action item, so the argument order
            // must stay in step with the full overload below.
            start(
                context, title, assetsFilePath, key, textMarginTop, textMarginBottom, textMarginLeft,
                textMarginRight, bannerResId, bannerRatio, bannerRadius, bannerMarginTop, bannerMarginBottom,
                bannerMarginLeft, bannerMarginRight, content, bannerAssetsPath, bannerKey, null
            )
        }

        /**
         * 跳转长文本页面
         * @param context 上下文
         * @param title 标题
         * @param assetsFilePath 文本文件在assets中的相对路径（当此字段有数据时，content不起效果）
         * @param key 文本文件的关键key（默认值使用预置好的内容 ，为空字符串表示不进行解密操作）
         * @param textMarginTop 文本的上外边距dp（为空表示0）
         * @param textMarginBottom 文本的下外边距dp（为空表示0）
         * @param textMarginLeft 文本的左外边距dp（为空表示0）
         * @param textMarginRight 文本的右外边距dp（为空表示0）
         * @param bannerResId 图片的资源id（大于0时生效，优先级高于bannerAssetsPath）
         * @param bannerRatio 图片的宽高比（为空表示使用图片的宽高自动取值）
         * @param bannerRadius 图片的圆角半径dp（为空表示默认0）
         * @param bannerMarginTop 图片的上外边距dp（为空表示0）
         * @param bannerMarginBottom 图片的下外边距dp（为空表示0）
         * @param bannerMarginLeft 图片的左外边距dp（为空表示0）
         * @param bannerMarginRight 图片的右外边距dp（为空表示0）
         * @param content 文本的字符串内容（当assetsFilePath字段为空时，此字段生效，为空表示无数据）
         * @param bannerAssetsPath 图片的在assets中的相对路径（bannerResId未设置时生效，两者都没有时隐藏图片）
         * @param bannerKey 图片的解密key（默认值使用预置好的内容，为空字符串表示不进行解密操作）
         * @param actionItem 标题栏操作项（写入Intent中）
         */
        fun start(
            context: Context?,
            title: String = "",
            assetsFilePath: String? = null,
            key: String = "YOUR_DECRYPT_KEY",
            textMarginTop: Int? = null,
            textMarginBottom: Int? = null,
            textMarginLeft: Int? = null,
            textMarginRight: Int? = null,
            bannerResId: Int? = null,
            bannerRatio: String? = null,
            bannerRadius: Float? = null,
            bannerMarginTop: Int? = null,
            bannerMarginBottom: Int? = null,
            bannerMarginLeft: Int? = null,
            bannerMarginRight: Int? = null,
            content: String? = null,
            bannerAssetsPath: String? = null,
            bannerKey: String = "YOUR_DECRYPT_KEY",
            actionItem: ContentActionItem? = null
        ) {
            // A null context launches nothing.
            context?.goActivity2(LongTextLoaderActivity::class.java) {
                putExtra("title", title)
                putExtra("assetsFilePath", assetsFilePath)
                // The key is stored under "decryptKey", not "key", and initIntent reads it under
                // that name.
                putExtra("decryptKey", key)
                // Null margin, resource id or radius extras are read back later with a default of
                // 0, matching the "null means 0" rule in the doc comment.
                putExtra("textMarginTop", textMarginTop)
                putExtra("textMarginBottom", textMarginBottom)
                putExtra("textMarginLeft", textMarginLeft)
                putExtra("textMarginRight", textMarginRight)
                putExtra("bannerResId", bannerResId)
                putExtra("bannerRatio", bannerRatio)
                putExtra("bannerRadius", bannerRadius)
                putExtra("bannerMarginTop", bannerMarginTop)
                putExtra("bannerMarginBottom", bannerMarginBottom)
                putExtra("bannerMarginLeft", bannerMarginLeft)
                putExtra("bannerMarginRight", bannerMarginRight)
                putExtra("content", content)
                putExtra("bannerAssetsPath", bannerAssetsPath)
                putExtra("bannerKey", bannerKey)

                // The action item is written into the same Intent, so ContentActionBarBinder can
                // find it in initView.
                ContentActionItemFactory.writeItem(this, actionItem)
            }
        }
    }

    /**
     * Title bar and ad setup come first; the action bar is bound only after initIntent has filled
     * the text, so exporting lContent sees the loaded content.
     */
    override fun initView() {
        setTopView(binding.titleBar)
        initInformationFlowAd(binding.adFlow)

        initIntent()
        ContentActionBarBinder.bind(
            context = this,
            titleBar = binding.titleBar,
            intent = intent,
            exportViewProvider = { binding.lContent }
        )
    }

    private fun initIntent() {
        binding.titleBar.setTitle(intent.getStringExtra("title"))
        // A missing key becomes "", which turns decryption off below.
        val decryptKey = intent.getStringExtra("decryptKey") ?: ""

        val assetsFilePath = intent.getStringExtra("assetsFilePath") ?: ""

        // A non-empty assets path wins, and the "content" extra is ignored in that case; with
        // neither, the text is empty.
        val content = if (assetsFilePath.isNotEmpty()) {
            // use closes the reader even if reading fails; the whole file is read into one string.
            BufferedReader(InputStreamReader(assets.open(assetsFilePath)))
                .use { it.readText() }
        } else {
            intent.getStringExtra("content") ?: ""
        }

        // The same key is applied whether the text came from assets or from the extra.
        binding.tv.text = if (decryptKey.isEmpty()) {
            content
        } else {
            content.decrypt(decryptKey)
        }

        // Margins go to setMargins in left, top, right, bottom order after passing through getDp.
        val textMarginTop = intent.getIntExtra("textMarginTop", 0)
        val textMarginBottom = intent.getIntExtra("textMarginBottom", 0)
        val textMarginLeft = intent.getIntExtra("textMarginLeft", 0)
        val textMarginRight = intent.getIntExtra("textMarginRight", 0)
        val bannerResId = intent.getIntExtra("bannerResId", 0)
        val bannerAssetsPath = intent.getStringExtra("bannerAssetsPath")
        binding.tv.setMargins(
            textMarginLeft.getDp(),
            textMarginTop.getDp(),
            textMarginRight.getDp(),
            textMarginBottom.getDp()
        )

        // With no resource id above 0 and no banner asset path, the banner is hidden and its
        // margin, radius and ratio extras are never read.
        if (bannerResId <= 0 && bannerAssetsPath.isNullOrEmpty()) {
            binding.lIvBg.isVisible = false
            return
        }

        binding.lIvBg.isVisible = true
        val bannerMarginTop = intent.getIntExtra("bannerMarginTop", 0)
        val bannerMarginBottom = intent.getIntExtra("bannerMarginBottom", 0)
        val bannerMarginLeft = intent.getIntExtra("bannerMarginLeft", 0)
        val bannerMarginRight = intent.getIntExtra("bannerMarginRight", 0)
        binding.lIvBg.setMargins(
            bannerMarginLeft.getDp(),
            bannerMarginTop.getDp(),
            bannerMarginRight.getDp(),
            bannerMarginBottom.getDp()
        )

        val radius = intent.getFloatExtra("bannerRadius", 0f)
        // shadowHelper may be null, in which case no radius is applied.
        binding.lIvBg.shadowHelper?.setShadowAllRadius(radius.getDp())

        val bannerRatio = intent.getStringExtra("bannerRatio")

        // A positive resource id takes priority, so bannerAssetsPath and bannerKey are ignored
        // whenever one is set.
        if (bannerResId > 0) {
            BitmapFactory.decodeResource(resources, bannerResId)!!.let {
                setImageViewBitmap(it, bannerRatio)
            }
        } else if (!bannerAssetsPath.isNullOrEmpty()) {
            // As with the text key, an empty banner key means the bytes are decoded without
            // decryption.
            val bannerKey = intent.getStringExtra("bannerKey") ?: ""
            // The asset bytes are fully read and the stream closed before decryptImageFromBytes is
            // called.
            decryptImageFromBytes(
                key = bannerKey,
                assets.open(bannerAssetsPath).use { it.readBytes() }
            ) {
                setImageViewBitmap(it, bannerRatio)
            }
        }
    }

    /**
     * 设置图片
     */
    private fun setImageViewBitmap(bitmap: Bitmap, bannerRatio: String?) {
        // The cast assumes iv sits directly inside a ConstraintLayout, since dimensionRatio is a
        // ConstraintLayout parameter.
        val params = binding.iv.layoutParams as ConstraintLayout.LayoutParams
        // A caller-given ratio string is used as is; otherwise the bitmap's own size sets the
        // ratio, for example a 1080×540 bitmap gives "1080:540", which keeps a 2:1 shape at
        // whatever width the layout gives it.
        if (bannerRatio != null) {
            params.dimensionRatio = bannerRatio
        } else {
            params.dimensionRatio = "${bitmap.width}:${bitmap.height}"
        }
        // Assigning the params back makes the view take up the new ratio.
        binding.iv.layoutParams = params
        binding.iv.setImageBitmap(bitmap)
    }

    /**
     * 从字节数据解码图片（key不为空时先在IO线程解密），结果通过回调返回
     */
    private fun decryptImageFromBytes(
        key: String,
        bytes: ByteArray,
        callback: (Bitmap) -> Unit
    ) {
        // With no key, decoding happens at once on the calling thread and the callback runs before
        // this method returns.
        if (key.isEmpty()) {
            callback.invoke(BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!)
            return
        }
        // With a key, the work runs on the IO dispatcher in lifecycleScope, so it is cancelled if
        // the activity is destroyed first, and the callback runs later inside
        // decryptImageFromBytesCoroutine.
        lifecycleScope.launch(Dispatchers.IO) {
            decryptImageFromBytesCoroutine(key, bytes, callback)
        }
    }
}
