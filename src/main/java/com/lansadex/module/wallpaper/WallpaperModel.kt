package com.lansadex.module.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.module.wallpaper.data.collect.CollectDao
import com.lansadex.module.wallpaper.data.collect.CollectDatabase
import com.lansadex.module.wallpaper.data.collect.CollectEntity
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperDao
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperDatabase
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperEntity
import com.lansadex.module.wallpaper.data.wallpaper.WallpaperLiveEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 壁纸viewModel
 */
class WallpaperModel : BaseViewModel() {

    /**
     * 壁纸库dao对象
     */
    internal val wallpaperDao : WallpaperDao by lazy { WallpaperDatabase.instance.dao() }

    /**
     * 收藏数据库dao对象
     */
    private val collectDao : CollectDao by lazy { CollectDatabase.instance.dao() }

    /**
     * 分享图片
     *
     * @param context 上下文
     * @param path 图片路径
     * @param key 密钥
     */
    fun shareAssetImage(context: Context, path: String, key : String = "ASSET_KEY_PLACEHOLDER") {
        // viewModelScope's default dispatcher is used, so shareAssetImageTask starts off IO unless
        // it switches itself. It is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            shareAssetImageTask(context,path,key)
        }
    }

    /**
     * 保存图片
     *
     * @param context 上下文
     * @param path 图片路径
     * @param key 密钥
     */
    fun saveAssetImage(context: Context, path: String, key : String = "ASSET_KEY_PLACEHOLDER") {
        // This is called directly on the caller's thread, and no coroutine is started here.
        WallpaperUtils.saveAssetsImg(context, path, key)
    }

    /**
     * 获取assets所有图片
     *
     * @param context 上下文
     * @param callback 结果回调
     */
    fun getAssetsAllWallpaper(context: Context, callback : (List<String>) -> Unit) {
        // The task and the success handler are both built by helper functions, and failures fall
        // back to logging through the default onFail.
        launchTask(this, assetsAllWallpaperTask(context), onSuccess = assetsAllWallpaperSuccess(callback))
    }

    /**
     * 获取Assets分类
     *
     * @param context 上下文
     * @param callback 结果回调
     */
    fun getAssetsWallpaperClassify(context: Context, callback : (List<String>) -> Unit) {
        launchTask(this, assetsWallpaperClassifyTask(context), onSuccess = assetsWallpaperClassifySuccess(callback))
    }

    /**
     * 获取Assets内特定分类壁纸
     *
     * @param context 上下文
     * @param classify 分类
     * @param callback 结果回调
     */
    fun getAssetsWallpaperByClassify(context: Context, classify: String, callback: (List<String>) -> Unit) {
        launchTask(this, assetsWallpaperByClassifyTask(context, classify), onSuccess = assetsWallpaperByClassifySuccess(callback))
    }

    /**
     * 获取Assets内某个目录所有壁纸
     *
     * @param context 上下文
     * @param path 图片路径
     * @param callback 结果回调
     */
    fun getAssetsWallpaper(context: Context, path: String, callback: (List<String>) -> Unit) {
        launchTask(this, assetsWallpaperTask(context,path), onSuccess = assetsWallpaperSuccess(callback))
    }

    /**
     * 保存图片
     *
     * @param context 上下文
     * @param url 壁纸地址
     */
    fun saveBitmap(context : Context,url: String) {
        // This has the same scope and dispatcher as the share methods. Context is held until the
        // task finishes or the scope is cancelled.
        viewModelScope.launch {
            saveBitmapTask(context,url)
        }
    }

    /**
     * 分享图片
     *
     * @param context 上下文
     * @param url 壁纸地址
     */
    fun shareImage(context: Context, url: String) {
        viewModelScope.launch {
            shareImageTask(context,url)
        }
    }

    /**
     * 分享图片
     *
     * @param context 上下文
     * @param uri 壁纸地址Uri形式
     */
    fun shareImage(context: Context, uri : Uri) {
        viewModelScope.launch {
            shareImageUriTask(context,uri)
        }
    }

    /**
     * 保存视频
     *
     * @param context 上下文
     * @param url 视频地址
     */
    fun saveVideo(context: Context, url: String) {
        viewModelScope.launch {
            saveVideoTask(context,url)
        }
    }

    /**
     * 分享视频
     *
     * @param context 上下文
     * @param url 视频地址
     */
    fun shareVideo(context: Context, url: String) {
        viewModelScope.launch {
            shareVideoTask(context,url)
        }
    }

    /**
     * 设置壁纸
     *
     * @param context 上下文
     * @param bitmap 图像对象
     */
    fun setupWallpaper(context: Context, bitmap: Bitmap) {
        // This runs directly on the caller's thread, with no coroutine or dispatcher switch.
        WallpaperUtils.setupWallpaper(context, bitmap)
    }

    /**
     * 下载动态壁纸
     *
     * @param url 视频地址
     * @param onSuccess 下载成功回调
     */
    fun downloadLiveWallpaper(url: String, onSuccess : () -> Unit) {
        viewModelScope.launch {
            // onSuccess is handed to downloadLiveWallpaperTask, which decides when to call it.
            // Cancellation of viewModelScope stops the download coroutine.
            downloadLiveWallpaperTask(url,onSuccess)
        }
    }

    /**
     * 收藏壁纸
     *
     * @param isLive 是否是动态壁纸
     * @param id 壁纸ID
     * @param callback 结果回调
     */
    fun collect(isLive : Boolean, id : Int, callback: ((Boolean) -> Unit)) {
        launchCallack(this, {
            // This inserts a new favourite row. The callback receives the Boolean outcome through
            // launchCallackResult.
            collectDao.collect(CollectEntity(isLive = isLive, wallpaperId = id))
        }, callback = callback)
    }

    /**
     * 取消收藏
     *
     * @param isLive 是否是动态壁纸
     * @param id 壁纸ID
     * @param callback 结果回调
     */
    fun unCollect(isLive: Boolean, id: Int, callback: ((Boolean) -> Unit)) {
        launchCallack(this, {
            collectDao.unCollect(isLive, id)
        }, callback = callback)
    }

    /**
     * 取消收藏
     *
     * @param isLive 是否是动态壁纸
     * @param ids 壁纸ID
     * @param callback 结果回调
     */
    fun unCollect(isLive: Boolean, ids: List<Int>, callback: ((Boolean) -> Unit)) {
        launchCallack(this, {
            // This is the batch form of unCollect. All ids are removed under the same isLive flag.
            collectDao.unCollect(isLive, ids)
        }, callback = callback)
    }

    /**
     * 判断该壁纸是否被收藏
     *
     * @param isLive 是否是动态壁纸
     * @param id 壁纸ID
     * @param callback 结果回调
     */
    fun isCollect(isLive: Boolean, id: Int, callback: ((Boolean) -> Unit)) {
        launchTask(this, {
            collectDao.isCollect(isLive,id)
        }, onSuccess = {
            callback.invoke(it > 0)
        })
    }

    /**
     * 获取所有收藏
     *
     * @param callback 结果回调
     */
    fun getAllCollect(callback: ((List<WallpaperEntity>) -> Unit)) {
        viewModelScope.launch {
            // collectLatest keeps this coroutine alive for as long as the flow emits, which lasts
            // until viewModelScope is cancelled. Each call adds another collector, and a new
            // emission cancels handling of the previous one. Passing false selects static
            // wallpaper favourites.
            collectDao.getAllCollect(false).collectLatest(getAllCollectAction(callback,this@WallpaperModel))
        }
    }

    /**
     * 获取所有动态壁纸收藏
     *
     * @param callback 结果回调
     */
    fun getLiveAllCollect(callback: ((List<WallpaperLiveEntity>) -> Unit)) {
        viewModelScope.launch {
            // Passing true selects live wallpaper favourites. Like getAllCollect, every call
            // starts its own long-lived collector.
            collectDao.getAllCollect(true).collectLatest(getLiveAllCollectAction(callback,this@WallpaperModel))
        }
    }

    /**
     * 获取全部壁纸
     *
     * @param callback 结果回调
     */
    fun getAllWallpaper(callback: (List<WallpaperEntity>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getAll()
        }, onSuccess = allWallpaperSuccess(callback))
    }

    /**
     * 根据分类获取壁纸
     *
     * @param classify 分类
     * @param callback 结果回调
     */
    fun getDataByClassify(classify: String, callback: (List<WallpaperEntity>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getDataByClassify(classify)
        }, onSuccess = dataByClassifySuccess(callback))
    }

    /**
     * 根据分类获取壁纸
     *
     * @param classify 分类
     * @param limit 数量
     * @param callback 结果回调
     */
    fun getDataByClassify(classify: String, limit : Int, callback: (List<WallpaperEntity>) -> Unit) {
        launchTask(this, {
            // The random variant returns at most limit rows from classify, so repeated calls can
            // give a different selection.
            wallpaperDao.getDataByClassifyRandom(classify,limit)
        }, onSuccess = dataByClassifyRandomSuccess(callback))
    }

    /**
     * 获取全部壁纸分类
     *
     * @param callback 结果回调
     */
    fun getAllClassify(callback: (List<String>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getDataClassify()
        }, onSuccess = allClassifySuccess(callback))
    }

    /**
     * 获取全部壁纸标签
     *
     * @param callback 结果回调
     */
    fun getAllTag(limit: Int,callback: (List<String>) -> Unit) {
        launchTask(this, {
            // Tags are stored as "|"-joined strings. Each one is split and the pieces are
            // flattened without removing duplicates, so "a|b" and "b" give [a, b, b]. An empty tag
            // string splits into one empty element. The first limit pieces are passed on.
            arrayListOf<String>().apply {
                wallpaperDao.getAllTags().forEach {
                    addAll(it.split("|"))
                }
            }.take(limit)
        }, onSuccess = allTagSuccess(callback))
    }

    /**
     * 根据标签获取所有数据
     *
     * @param callback 结果回调
     */
    fun getDataByTag(tag: String,callback: (List<WallpaperEntity>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getDataByTag(tag)
        }, onSuccess = dataByTagSuccess(callback))
    }

    /**
     * 随机获取指定数量的壁纸
     *
     * @param limit 数量
     * @param callback 结果回调
     */
    fun getRandom(limit: Int, callback: (List<WallpaperEntity>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getRandom(limit)
        }, onSuccess = randomSuccess(callback))
    }

    /**
     * 使用壁纸ID获取壁纸
     *
     * @param id ID
     * @param callback 结果回调
     */
    fun getWallpaperById(id: Int, callback: (WallpaperEntity?) -> Unit) {
        launchTask(this, {
            // This reuses the list query with a single id. firstOrNull turns a missing row into
            // null instead of an exception.
            wallpaperDao.getDataByIds(listOf(id))
        }, onSuccess = {
            callback.invoke(it.firstOrNull())
        })
    }

    /**
     * 获取mao壁纸数据
     *
     * @param callback 结果回调
     */
    fun getDataMao(callback: (List<WallpaperEntity>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getDataMao()
        }, onSuccess = dataMaoSuccess(callback))
    }

    /**
     * 按月份获取壁纸
     *
     * @param month 月份
     * @param callback 结果回调
     */
    fun getDataMeiYue(month: Int, callback: (List<WallpaperEntity>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getDataMeiYue(month)
        }, onSuccess = dataMeiYueSuccess(callback))
    }

    /**
     * 根据自定义SQL类型获取壁纸
     *
     * @param type 类型
     * @param limit 数量
     * @param callback 结果回调
     */
    fun getCustomSQLType(type : String, limit : Int? = null, callback: (List<WallpaperEntity>) -> Unit) {
        // The ViewModel itself is passed so the task built by customSQLTypeTask can reach its
        // members. A null limit is forwarded as is.
        launchTask(this, customSQLTypeTask(type,limit,this), onSuccess = customSQLTypeSuccess(callback))
    }

    /**
     * 获取所有动态壁纸
     *
     * @param callback 结果回调
     */
    fun getLiveAllWallpaper(callback: (List<WallpaperLiveEntity>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getLiveAll()
        }, onSuccess = liveAllWallpaperSuccess(callback))
    }

    /**
     * 根据分类获取动态壁纸
     *
     * @param classify 分类
     * @param callback 结果回调
     */
    fun getLiveDataByClassify(classify: String, callback: (List<WallpaperLiveEntity>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getLiveDataByClassify(classify)
        }, onSuccess = liveDataByClassifySuccess(callback))
    }

    /**
     * 根据分类随机获取指定数量的动态壁纸
     *
     * @param classify 分类
     * @param limit 数量
     * @param callback 结果回调
     */
    fun getLiveDataByClassify(classify: String, limit : Int, callback: (List<WallpaperLiveEntity>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getLiveDataByClassifyRandom(classify,limit)
        }, onSuccess = liveDataByClassifyRandomSuccess(callback))
    }

    /**
     * 获取所有动态壁纸分类
     *
     * @param callback 结果回调
     */
    fun getLiveAllClassify(callback: (List<String>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getLiveDataClassify()
        }, onSuccess = liveAllClassifySuccess(callback))
    }

    /**
     * 获取所有动态壁纸标签
     *
     * @param callback 结果回调
     */
    fun getLiveAllTag(limit: Int, callback: (List<String>) -> Unit) {
        launchTask(this, {
            // This uses the same splitting and limit as getAllTag. Duplicate and empty pieces are
            // passed on unchanged.
            arrayListOf<String>().apply {
                wallpaperDao.getLiveAllTags().forEach {
                    addAll(it.split("|"))
                }
            }.take(limit)
        }, onSuccess = liveAllTagSuccess(callback))
    }

    /**
     * 根据标签获取动态壁纸信息
     *
     * @param tag 标签
     * @param callback 结果回调
     */
    fun getLiveDataByTag(tag: String,callback: (List<WallpaperLiveEntity>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getLiveDataByTag(tag)
        }, onSuccess = liveDataByTagSuccess(callback))
    }

    /**
     * 随机获取指定数量的动态壁纸
     *
     * @param limit 数量
     * @param callback 结果回调
     */
    fun getLiveRandom(limit: Int, callback: (List<WallpaperLiveEntity>) -> Unit) {
        launchTask(this, {
            wallpaperDao.getLiveRandom(limit)
        }, onSuccess = liveRandomSuccess(callback))
    }

    /**
     * 运行任务
     *
     * @param T 数据类型
     * @param viewModel ViewModel
     * @param task 任务
     * @param onFail 失败回调
     * @param onSuccess 成功回调
     */
    private fun <T : Any> launchTask(
        viewModel: ViewModel,
        task: suspend CoroutineScope.() -> T,
        onFail: (Throwable) -> Unit = { LoggerUtils.e(it ,"error") },
        onSuccess: (T) -> Unit
    ) {
        // The task and launchTaskBody run on Dispatchers.IO, and nothing here switches back to the
        // main thread before onSuccess or onFail. Callers must not assume they are on the UI
        // thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            launchTaskBody(task, onFail, onSuccess)
        }
    }

    /**
     * 运行任务
     *
     * @param viewModel ViewModel
     * @param task 任务
     * @param onFail 失败回调
     * @param callback 结果回调
     */
    private fun launchCallack(
        viewModel: ViewModel,
        task: suspend CoroutineScope.() -> Unit,
        onFail: (Throwable) -> Unit = { LoggerUtils.e(it ,"error") },
        callback : (Boolean) -> Unit
    ) {
        // The task is started first on Dispatchers.IO as a Deferred, so the database write never
        // blocks the caller's thread.
        val promise = viewModel.viewModelScope.async(Dispatchers.IO) {
            launchCallackAsyncJob(task, onFail)
        }
        // A second coroutine on viewModelScope's default dispatcher is handed the Deferred, so the
        // Boolean callback is reported from there rather than from the IO thread. Both coroutines
        // are children of viewModelScope and are cancelled together when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            launchCallackResult(callback, promise)
        }
    }
}
