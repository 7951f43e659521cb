/*
 * Task bodies and callbacks behind WallpaperModel. launchTaskBody and launchCallackAsyncJob run a
 * suspending task and send any failure to a handler on the main thread. The factory functions
 * build either task lambdas over assets, the wallpaper DAO or the model's custom SQL, or success
 * callbacks, most of which hand back the given callback unchanged. The download tasks first fetch
 * a URL into memory on the IO dispatcher, then save or share it through WallpaperUtils. At the
 * first failing step they show a toast and stop.
 */
package com.lansadex.module.wallpaper

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lansadex.module.wallpaper.data.collect.CollectEntity
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperEntity
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperLiveEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.net.URL

/*
 * WallpaperModel 的任务与回调：任务交给 launchTask / launchCallack 在 IO 线程运行，结果在主线程回调。
 * assets、自定义 SQL、mao、每月的任务与回调由同包的 assetsAllWallpaper / AssetsAllWallpaperCallback 等提供。
 */

internal suspend fun <T : Any> launchTaskBody(
    task: suspend CoroutineScope.() -> T,
    onFail: (Throwable) -> Unit,
    onSuccess: (T) -> Unit
) {
    val result = try {
        // coroutineScope makes the task's child coroutines part of this call, so a failure in any
        // child lands in the catch below instead of escaping to the caller's scope.
        Result.success(coroutineScope { task() })
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than wrapped as a failure, so a cancelled job stops
        // without calling onFail.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    // fold calls exactly one of onSuccess or onFail; for example, a task that returns an empty
    // list still goes to onSuccess.
    withContext(Dispatchers.Main) { result.fold(onSuccess, onFail) }
}

/**
 * 运行任务，成功返回 true；失败交给 onFail 并返回 false
 */
internal suspend fun launchCallackAsyncJob(task: suspend CoroutineScope.() -> Unit, onFail: (Throwable) -> Unit): Boolean =
    try {
        coroutineScope { task() }
        // True is returned only once the task, including every child it started, has completed
        // normally.
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // onFail runs on the main thread before false is returned, so a caller awaiting this
        // result sees false only after the failure was handled.
        withContext(Dispatchers.Main) { onFail(e) }
        false
    }

internal suspend fun launchCallackResult(callback: (Boolean) -> Unit, promise: Deferred<Boolean>) {
    // Suspends until the outcome is known, then calls callback on whichever thread resumes here.
    // With a job from launchCallackAsyncJob, true means the task finished and false means it
    // failed.
    callback(promise.await())
}

// 收藏变化时查出对应的壁纸
internal fun getAllCollectAction(callback: (List<WallpaperEntity>) -> Unit, model: WallpaperModel): suspend (List<CollectEntity>) -> Unit =
    { list -> callback(model.wallpaperDao.getDataByIds(list.map { it.wallpaperId })) }

/**
 * This is the live counterpart: the wallpaperId of each collect row goes into the id list for
 * getLiveDataByIds. The callback runs inside the returned suspend lambda, so it runs on the
 * collector's thread.
 */
internal fun getLiveAllCollectAction(callback: (List<WallpaperLiveEntity>) -> Unit, model: WallpaperModel): suspend (List<CollectEntity>) -> Unit =
    { list -> callback(model.wallpaperDao.getLiveDataByIds(list.map { it.wallpaperId })) }

/**
 * Passes path and key unchanged to the same-package shareAssetImage.
 */
internal suspend fun shareAssetImageTask(context: Context, path: String, key: String) = shareAssetImage(context, path, key)

/**
 * Each Task factory only captures its arguments in a lambda with a CoroutineScope receiver;
 * nothing is read until the launcher invokes that lambda.
 */
internal fun assetsAllWallpaperTask(context: Context): suspend CoroutineScope.() -> List<String> = { assetsAllWallpaper(context) }
/**
 * The matching Success factories wrap the caller's callback in the corresponding callback class,
 * which receives the task's result.
 */
internal fun assetsAllWallpaperSuccess(callback: (List<String>) -> Unit) = AssetsAllWallpaperCallback(callback)
internal fun assetsWallpaperClassifyTask(context: Context): suspend CoroutineScope.() -> List<String> = { assetsWallpaperClassify(context) }
internal fun assetsWallpaperClassifySuccess(callback: (List<String>) -> Unit) = AssetsWallpaperClassifyCallback(callback)
internal fun assetsWallpaperByClassifyTask(context: Context, classify: String): suspend CoroutineScope.() -> List<String> =
    { assetsWallpaperByClassify(context, classify) }
internal fun assetsWallpaperByClassifySuccess(callback: (List<String>) -> Unit) = AssetsWallpaperByClassifyCallback(callback)
internal fun assetsWallpaperTask(context: Context, path: String): suspend CoroutineScope.() -> List<String> = { assetsWallpaper(context, path) }
internal fun assetsWallpaperSuccess(callback: (List<String>) -> Unit) = AssetsWallpaperCallback(callback)

/**
 * type and limit are captured now, but the query runs only when the lambda is invoked; a null
 * limit goes to customSqlType as it is.
 */
internal fun customSQLTypeTask(type: String, limit: Int?, model: WallpaperModel): suspend CoroutineScope.() -> List<WallpaperEntity> =
    { model.customSqlType(type, limit) }
internal fun customSQLTypeSuccess(callback: (List<WallpaperEntity>) -> Unit) = CustomSqlCallback(callback)
internal fun dataMaoSuccess(callback: (List<WallpaperEntity>) -> Unit) = DataMaoCallback(callback)
internal fun dataMeiYueSuccess(callback: (List<WallpaperEntity>) -> Unit) = DataMeiYueCallback(callback)

// 其余查询的结果原样交给回调
internal fun allWallpaperSuccess(callback: (List<WallpaperEntity>) -> Unit) = callback
internal fun dataByClassifySuccess(callback: (List<WallpaperEntity>) -> Unit) = callback
internal fun dataByClassifyRandomSuccess(callback: (List<WallpaperEntity>) -> Unit) = callback
internal fun allClassifySuccess(callback: (List<String>) -> Unit) = callback
internal fun allTagSuccess(callback: (List<String>) -> Unit) = callback
internal fun dataByTagSuccess(callback: (List<WallpaperEntity>) -> Unit) = callback
internal fun randomSuccess(callback: (List<WallpaperEntity>) -> Unit) = callback
internal fun liveAllWallpaperSuccess(callback: (List<WallpaperLiveEntity>) -> Unit) = callback
internal fun liveDataByClassifySuccess(callback: (List<WallpaperLiveEntity>) -> Unit) = callback
internal fun liveDataByClassifyRandomSuccess(callback: (List<WallpaperLiveEntity>) -> Unit) = callback
internal fun liveAllClassifySuccess(callback: (List<String>) -> Unit) = callback
internal fun liveAllTagSuccess(callback: (List<String>) -> Unit) = callback
internal fun liveDataByTagSuccess(callback: (List<WallpaperLiveEntity>) -> Unit) = callback
internal fun liveRandomSuccess(callback: (List<WallpaperLiveEntity>) -> Unit) = callback

/**
 * 下载 url 的内容（IO 线程），失败返回 null
 */
private suspend fun download(url: String): ByteArray? =
    withContext(Dispatchers.IO) { runCatching { URL(url).openStream().use { it.readBytes() } }.getOrNull() }

/**
 * A failed download shows 下载失败, and bytes that BitmapFactory cannot decode show 保存失败. When
 * decoding succeeds, saveBitmapToAlbum shows its own result toast.
 */
internal suspend fun saveBitmapTask(context: Context, url: String) {
    // The elvis-return shows the toast and leaves the function; this works because showShort
    // returns Unit, like this function.
    val bytes = download(url) ?: return ToastUtils.showShort("下载失败")
    WallpaperUtils.saveBitmapToAlbum(context, BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return ToastUtils.showShort("保存失败"))
}

/**
 * The shared name is the URL's last path segment, so a URL ending in /image/3.png gives 3.png, and
 * a URL with no slash is used whole.
 */
internal suspend fun shareImageTask(context: Context, url: String) {
    val bytes = download(url) ?: return ToastUtils.showShort("下载失败")
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return ToastUtils.showShort("分享失败")
    WallpaperUtils.shareBitmap(context, bitmap, url.substringAfterLast('/'))
}

internal fun shareImageUriTask(context: Context, uri: Uri) = WallpaperUtils.shareUri(context, uri, "image/*")

/**
 * insertVideo returns null when any insert step fails, and that null picks the failure toast.
 */
internal suspend fun saveVideoTask(context: Context, url: String) {
    val bytes = download(url) ?: return ToastUtils.showShort("下载失败")
    val uri = withContext(Dispatchers.IO) { WallpaperUtils.insertVideo(context, bytes, url.substringAfterLast('/')) }
    ToastUtils.showShort(if (uri != null) "保存成功" else "保存失败")
}

/**
 * Sharing inserts the video into the video collection first, so each share also leaves a copy
 * there; only the resulting content Uri is sent.
 */
internal suspend fun shareVideoTask(context: Context, url: String) {
    val bytes = download(url) ?: return ToastUtils.showShort("下载失败")
    val uri = withContext(Dispatchers.IO) { WallpaperUtils.insertVideo(context, bytes, url.substringAfterLast('/')) }
        ?: return ToastUtils.showShort("分享失败")
    WallpaperUtils.shareUri(context, uri, "video/*")
}

/**
 * 下载到动态壁纸服务播放的文件，成功后回调 onSuccess（主线程）
 */
internal suspend fun downloadLiveWallpaperTask(url: String, onSuccess: () -> Unit) {
    val bytes = download(url) ?: return ToastUtils.showShort("下载失败")
    // The download overwrites the file that LiveWallpaperService reads. The service opens it only
    // in onSurfaceCreated, so an engine that is already playing keeps its old player until its
    // surface is created again.
    withContext(Dispatchers.IO) { WallpaperUtils.liveWallpaperFile(Utils.getApp()).writeBytes(bytes) }
    // This is reached only after both the download and the write succeed; a write error is thrown
    // from this function instead of shown as a toast.
    onSuccess()
}
