/*
 * Connects wallpaper data to the platform. It turns stored relative paths into server URLs
 * delivered on the main thread, writes bitmaps and video bytes into MediaStore, and shares the
 * resulting content Uris through a chooser. It also applies a bitmap as the system wallpaper and
 * builds the intent that opens the live wallpaper picker for this app's service. Failures in the
 * MediaStore, asset and wallpaper steps are caught and turned into a null Uri or a toast instead
 * of being thrown.
 */
package com.lansadex.module.wallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.constants.AppConfigInfo
import java.io.File

/**
 * 壁纸工具：图片地址、分享、保存到相册、设置壁纸
 */
object WallpaperUtils {

    /**
     * 动态壁纸服务（module.wallpaper 的 WallpaperService），播放 [liveWallpaperFile]
     */
    const val LIVE_WALLPAPER_SERVICE = "com.lansadex.module.wallpaper.LiveWallpaperService"

    /**
     * 图片地址的回调，在主线程回调
     */
    interface ImageUrlCallback {
        fun onUrlReady(url: String)
    }

    /**
     * 初始化。图片服务器（AppConfigInfo.HTTP_HOST）是普通的静态文件服务，不需要客户端初始化。
     */
    fun init() {}

    /**
     * 下载好的动态壁纸视频
     */
    fun liveWallpaperFile(context: Context) = File(context.filesDir, "live_wallpaper.mp4")

    /**
     * 该包的动态壁纸是否正在运行
     */
    fun isLiveRunning(context: Context, packageName: String): Boolean =
        WallpaperManager.getInstance(context).wallpaperInfo?.packageName == packageName

    /**
     * 打开系统的动态壁纸设置页，指向本应用的动态壁纸服务
     */
    fun setupLiveWallpaper(context: Context): Intent =
        Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(context.packageName, LIVE_WALLPAPER_SERVICE)
        )

    /**
     * 数据库里的相对路径（已 decrypt）拼到图片服务器 AppConfigInfo.HTTP_HOST 上，在主线程回调
     */
    fun getImageUrl(path: String, callback: (String) -> Unit) {
        // Trimming both sides leaves exactly one slash at the join, so a host with a trailing
        // slash and the path /thumb/3.png still give host/thumb/3.png.
        val url = AppConfigInfo.HTTP_HOST.trimEnd('/') + "/" + path.trimStart('/')
        // On the main thread the callback runs synchronously, before getImageUrl returns; from any
        // other thread it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) callback(url)
        else Handler(Looper.getMainLooper()).post { callback(url) }
    }

    fun getImageUrl(path: String, callback: ImageUrlCallback) = getImageUrl(path) { callback.onUrlReady(it) }

    /**
     * 分享图片：先写入相册，再分享它的 Uri
     */
    fun shareBitmap(context: Context, bitmap: Bitmap, name: String) {
        // The share intent carries a content Uri, not the bitmap, so the bitmap is written to the
        // image collection first; a failed insert ends with a toast and no chooser.
        val uri = insertImage(context, bitmap, name) ?: return ToastUtils.showShort("分享失败")
        shareUri(context, uri, "image/*")
    }

    fun saveBitmapToAlbum(context: Context, bitmap: Bitmap) {
        // Each save gets a new display name made from the current time in milliseconds, so
        // repeated saves do not reuse a name.
        ToastUtils.showShort(if (insertImage(context, bitmap, "wallpaper_${System.currentTimeMillis()}") != null) "保存成功" else "保存失败")
    }

    /**
     * 分享 assets 图片。资源是明文的，key 不使用（不解密）。
     */
    fun shareAssetsImg(context: Context, path: String, key: String) {
        // A missing or undecodable asset makes readAssetsImg return null, which ends with the
        // failure toast.
        val bitmap = readAssetsImg(context, path) ?: return ToastUtils.showShort("分享失败")
        shareBitmap(context, bitmap, path.substringAfterLast('/'))
    }

    /**
     * 保存 assets 图片到相册。资源是明文的，key 不使用（不解密）。
     */
    fun saveAssetsImg(context: Context, path: String, key: String) {
        val bitmap = readAssetsImg(context, path) ?: return ToastUtils.showShort("保存失败")
        saveBitmapToAlbum(context, bitmap)
    }

    fun setupWallpaper(context: Context, bitmap: Bitmap) {
        // Any exception from setBitmap counts as failure; it changes only which toast is shown.
        val ok = runCatching { WallpaperManager.getInstance(context).setBitmap(bitmap) }.isSuccess
        ToastUtils.showShort(if (ok) "设置壁纸成功" else "设置壁纸失败")
    }

    /**
     * 视频写入相册，返回它的 Uri
     */
    internal fun insertVideo(context: Context, bytes: ByteArray, name: String): Uri? = runCatching {
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        }
        // The !! operators turn a null insert result or a null stream into an exception, so
        // runCatching reports any failed step as a null return.
        val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
        context.contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
        uri
    }.getOrNull()

    internal fun shareUri(context: Context, uri: Uri, type: String) {
        // The read grant lets the receiving app open the content Uri. FLAG_ACTIVITY_NEW_TASK on
        // the chooser lets this run when context is not an activity.
        val send = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun insertImage(context: Context, bitmap: Bitmap, name: String): Uri? = runCatching {
        // insertImage gives the new item's Uri as a string, or null on failure; parsing null
        // throws inside runCatching, which yields null.
        Uri.parse(MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, name, null))
    }.getOrNull()

    /**
     * use closes the asset stream, and decodeStream returns null for data it cannot decode.
     */
    private fun readAssetsImg(context: Context, path: String): Bitmap? =
        runCatching { context.assets.open(path).use { BitmapFactory.decodeStream(it) } }.getOrNull()
}
