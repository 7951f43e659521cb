/*
 * Shows one wallpaper full screen and offers like, favorite, share, save and set-as-wallpaper
 * actions for it. A caller picks a companion start overload. That overload stores the source kind
 * and its data in companion fields, then opens the screen with only an optional action item in the
 * intent. initView reads the stored mode, shows either the image view or the video player, and
 * wires each button to the WallpaperModel or WallpaperUtils call that fits that source. onResume
 * loads the bottom ad, and onDestroy releases the ad and the video observer.
 */
package com.lansadex.module.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.core.view.drawToBitmap
import com.bumptech.glide.Glide
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.contentaction.ContentActionConfig
import com.lansadex.lib_base.contentaction.ContentActionItem
import com.lansadex.lib_base.contentaction.ContentActionItemFactory
import com.lansadex.lib_base.contentaction.ContentActionStore
import com.lansadex.lib_base.recycler.decrypt
import com.lansadex.lib_base.recycler.goActivity2
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.screenHeight
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.AesUtils
import com.lansadex.lib_base.utils.StatusBarUtils
import com.lansadex.module.wallpaper.WallpaperMode.ASSETS
import com.lansadex.module.wallpaper.WallpaperMode.IMAGE
import com.lansadex.module.wallpaper.WallpaperMode.LOCAL
import com.lansadex.module.wallpaper.WallpaperMode.RESOURCE
import com.lansadex.module.wallpaper.WallpaperMode.VIDEO
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperEntity
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperEntityInterface
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperLiveEntity
import com.lansadex.module.wallpaper.databinding.ActivityWallpaperInfoBinding
import com.blankj.utilcode.util.ToastUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.showInformationFlowAdAndScrollToBottom
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class WallpaperInfoActivity :
    BaseWallpaperActivity<WallpaperModel, ActivityWallpaperInfoBinding>(
        ActivityWallpaperInfoBinding::inflate,
        WallpaperModel::class.java
    ) {

    /**
     * Launch state is kept here, not in the intent. Every start() overwrites it, and initView
     * reads whatever the most recent call stored, so it must be set before launch(). A screen
     * restored in a new process finds no mode and closes.
     */
    companion object {

        //模式
        private var mode: WallpaperMode? = null

        //静态壁纸
        private lateinit var entity: WallpaperEntity

        //动态壁纸
        private lateinit var liveEntity: WallpaperLiveEntity

        //本地壁纸
        private lateinit var uri: Uri

        //资源壁纸
        private var res = -1

        //assets加密壁纸
        private lateinit var assetsPath: String
        private lateinit var assetsKey: String

        /**
         * Branches on the runtime type of the shared interface: a WallpaperEntity selects IMAGE
         * and a WallpaperLiveEntity selects VIDEO. Any other implementation leaves mode and both
         * entity fields as they were, and launch still runs.
         */
        fun start(
            context: Context,
            entity: WallpaperEntityInterface,
            actionItem: ContentActionItem? = null
        ) {
            if (entity is WallpaperEntity) {
                mode = WallpaperMode.IMAGE
                this.entity = entity
            } else if (entity is WallpaperLiveEntity) {
                mode = WallpaperMode.VIDEO
                this.liveEntity = entity
            }
            launch(context, actionItem)
        }

        fun start(context: Context, entity: WallpaperEntity, actionItem: ContentActionItem? = null) {
            mode = WallpaperMode.IMAGE
            this.entity = entity
            launch(context, actionItem)
        }

        fun start(context: Context, uri: Uri, actionItem: ContentActionItem? = null) {
            mode = WallpaperMode.LOCAL
            this.uri = uri
            launch(context, actionItem)
        }

        fun start(context: Context, liveEntity: WallpaperLiveEntity, actionItem: ContentActionItem? = null) {
            mode = WallpaperMode.VIDEO
            this.liveEntity = liveEntity
            launch(context, actionItem)
        }

        fun start(context: Context, res: Int, actionItem: ContentActionItem? = null) {
            mode = WallpaperMode.RESOURCE
            this.res = res
            launch(context, actionItem)
        }

        /**
         * Both the path and the key are kept. They are later used by AesUtils to decode the image
         * for display, and by the model for share and save.
         */
        fun start(context: Context, assetsPath: String, assetsKey: String = "YOUR_ASSETS_KEY", actionItem: ContentActionItem? = null) {
            mode = WallpaperMode.ASSETS
            this.assetsPath = assetsPath
            this.assetsKey = assetsKey
            launch(context, actionItem)
        }

        /**
         * The action item, possibly null, is the only launch data that goes into the intent.
         * writeItem puts it there, and initView reads it back with readItem.
         */
        private fun launch(context: Context, actionItem: ContentActionItem?) {
            context.goActivity2(WallpaperInfoActivity::class.java) {
                ContentActionItemFactory.writeItem(this, actionItem)
            }
        }
    }

    /**
     * Set only inside the getImageUrl callbacks of the VIDEO and IMAGE modes, so the share and
     * save handlers check isInitialized before they use it.
     */
    lateinit var url: String
    private var actionItem: ContentActionItem? = null

    override fun initView() {
        //全屏
        setFullScreen(true)
        //状态栏为白色
        changeBarState { copy(isLight = true, isLightNav = true) }

        //设置视频显示比例类型
        GSYVideoType.setShowType(4)

        //点击后退
        binding.back.setOnClickListener {
            finish()
        }

        //设置图片的高度加上状态栏和导航栏高度，刚好为图片全屏
        binding.img.layoutParams.apply {
            // The view is taller than the visible screen by both system bars. For example, a
            // screen height of 2000, a status bar of 80 and a navigation bar of 120 give a height
            // of 2200.
            height = screenHeight(this@WallpaperInfoActivity) + StatusBarUtils.getStatusBarHeight(this@WallpaperInfoActivity) + StatusBarUtils.getNavigationBarHeight(this@WallpaperInfoActivity)
        }

        // Must run before applyActionVisibility and any bindLikeFavorite call, because both depend
        // on actionItem.
        actionItem = ContentActionItemFactory.readItem(intent)
        applyActionVisibility()

        //判断模式
        when (mode) {
            //如果是视频模式，那么显示视频
            VIDEO -> {
                bindLikeFavorite()
                //点击后分享视频
                bindCommonShareAndSetup(true)
                bindSave(true)
                binding.video.show()
                lifecycle.addObserver(binding.video)

                // The stored link is decrypted, and every backslash is turned into a forward
                // slash, so "a\b" becomes "a/b". getImageUrl then delivers the playable url
                // through the callback, so playback starts only after that lookup returns.
                WallpaperUtils.getImageUrl(liveEntity.videoUrl!!.decrypt().replace("\\", "/")) {
                    //获取视频链接
                    this.url = it

                    //设置播放视频
                    binding.video.setUpLazy(
                        url,
                        false,
                        null,
                        null,
                        ""
                    )
                    // The video restarts on its own when it ends.
                    binding.video.isLooping = true
                    //打开视频
                    binding.video.startPlayLogic()
                }
            }
            //如果是静态图片模式，那么显示图片
            IMAGE -> {
                bindLikeFavorite()
                bindCommonShareAndSetup(false)
                bindSave(false)
                binding.img.show()
                //使用glide框架加载图片
                WallpaperUtils.getImageUrl(entity.videoUrl!!.decrypt().replace("\\", "/")) {
                    this.url = it
                    Glide.with(this).load(this.url).into(binding.img)
                }
            }
            // No save listener is bound in this mode. Setup uses drawToBitmap, so it captures the
            // view as it is drawn at tap time, not the original file behind the uri.
            LOCAL -> {
                binding.img.show()
                bindLikeFavorite()
                binding.share.setOnClickListener {
                    model.shareImage(this, uri)
                }
                binding.setup.setOnClickListener {
                    model.setupWallpaper(this, binding.img.drawToBitmap())
                }
                Glide.with(this).load(uri).into(binding.img)
            }
            RESOURCE -> {
                // Decoded once, before any listener is set. Save, share and setup all reuse the
                // same bitmap. Share names the file after the resource id, so res 42 becomes
                // "42.png".
                val bitmap = BitmapFactory.decodeResource(resources, res)
                binding.img.show()
                binding.img.setImageResource(res)
                bindLikeFavorite()
                bindSaveBitmap { bitmap }
                binding.share.setOnClickListener {
                    WallpaperUtils.shareBitmap(this, bitmap!!, "$res.png")
                }
                // The setup button is hidden for this channel value, matching
                // applyActionVisibility. The click listener below is still attached.
                if (AppConfigInfo.CHANNEL == "VIVO") {
                    binding.setup.hide()
                }
                binding.setup.setOnClickListener {
                    model.setupWallpaper(this, bitmap!!)
                }
            }
            ASSETS -> {
                binding.img.show()
                bindLikeFavorite()
                bindSaveAssets()
                binding.share.setOnClickListener {
                    model.shareAssetImage(this, assetsPath, assetsKey)
                }
                if (AppConfigInfo.CHANNEL == "VIVO") {
                    binding.setup.hide()
                }
                binding.setup.setOnClickListener {
                    model.setupWallpaper(this, binding.img.drawToBitmap())
                }

                // Decrypts the asset with the stored key and shows the result only when the
                // callback runs. A setup tap before then captures whatever the view draws at that
                // moment.
                AesUtils.decryptImageFromAssets(assetsKey, this, assetsPath) {
                    binding.img.setImageBitmap(it)
                }
            }
            // No start call has stored a mode, for example after the process was recreated, so the
            // screen closes at once.
            null -> finish()
        }
    }

    private fun applyActionVisibility() {
        val tag = actionItem?.tag
        // Like, favorite and save each appear only when the config allows them for the tag and an
        // action item exists. Without an item the tag is null, and all three are hidden. Share is
        // always shown.
        binding.like.visibility = if (ContentActionConfig.shouldShowLike(tag) && actionItem != null) View.VISIBLE else View.GONE
        binding.collect.visibility = if (ContentActionConfig.shouldShowFavorite(tag) && actionItem != null) View.VISIBLE else View.GONE
        binding.save.visibility = if (ContentActionConfig.shouldShowSave(tag) && actionItem != null) View.VISIBLE else View.GONE
        binding.share.show()
        if (AppConfigInfo.CHANNEL == "VIVO") binding.setup.hide() else binding.setup.show()
    }

    private fun bindLikeFavorite() {
        // With no action item, like and collect get no listeners, but applyActionVisibility has
        // already hidden them.
        val item = actionItem ?: return
        binding.like.isSelected = ContentActionStore.isLiked(item.id)
        binding.collect.isSelected = ContentActionStore.isFavorited(item.id)
        binding.like.setOnClickListener {
            // toggleLike returns the new state. That state sets the button's selection and picks
            // the toast text.
            val selected = ContentActionStore.toggleLike(item)
            it.isSelected = selected
            ToastUtils.showShort(if (selected) "已点赞" else "已取消点赞")
        }
        binding.collect.setOnClickListener {
            val selected = ContentActionStore.toggleFavorite(item)
            it.isSelected = selected
            ToastUtils.showShort(if (selected) "已收藏" else "已取消收藏")
        }
    }

    private fun bindCommonShareAndSetup(isVideo: Boolean) {
        // Share, save and the video's setup wait until getImageUrl has given the url.
        binding.share.setOnClickListener {
            // A tap before the url has arrived is ignored.
            if (!::url.isInitialized) return@setOnClickListener
            if (isVideo) model.shareVideo(this, url) else model.shareImage(this, url)
        }
        if (AppConfigInfo.CHANNEL == "VIVO") {
            binding.setup.hide()
        }
        binding.setup.setOnClickListener {
            if (isVideo) {
                if (!::url.isInitialized) return@setOnClickListener
                // Downloads the live wallpaper first and calls setupLiveWallpaper only from the
                // download callback.
                model.downloadLiveWallpaper(url) { setupLiveWallpaper() }
            } else {
                // The image path does not wait for the url. It sets whatever the image view
                // currently draws.
                model.setupWallpaper(this, binding.img.drawToBitmap())
            }
        }
    }

    private fun bindSave(isVideo: Boolean) {
        binding.save.setOnClickListener {
            if (!::url.isInitialized) return@setOnClickListener
            if (isVideo) model.saveVideo(this, url) else model.saveBitmap(this, url)
        }
    }

    /**
     * The provider runs on each tap, and a null bitmap skips the save.
     */
    private fun bindSaveBitmap(provider: () -> Bitmap?) {
        binding.save.setOnClickListener {
            provider()?.let { WallpaperUtils.saveBitmapToAlbum(this, it) }
        }
    }

    private fun bindSaveAssets() {
        binding.save.setOnClickListener {
            model.saveAssetImage(this, assetsPath, assetsKey)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad is requested again each time the screen returns to the
        // front, and the scroll view is moved to the bottom.
        binding.ad.showInformationFlowAdAndScrollToBottom(this, binding.scrollView)
    }

    override fun onDestroy() {
        // The video observer is added only in VIDEO mode, so it is removed only in that mode.
        if (mode == VIDEO) {
            lifecycle.removeObserver(binding.video)
        }
        super.onDestroy()
        // The ad is destroyed after the base class has finished its own teardown.
        destroyInformationFlowAd()
    }
}
