/*
 * Wraps a picture-selector builder for choosing images or videos, and converts the resulting Uris
 * into file paths, bitmaps, frames and video metadata. The three start overloads reduce their
 * arguments to a single-or-multi mode with count bounds. launchPictureSelector then configures the
 * builder, pre-fills earlier choices as path strings, and delivers results to the callback as
 * Uris. The list-taking mapTo functions apply their single-Uri counterparts element by element, so
 * each result list keeps the input's order and length. Each video helper creates its own
 * MediaMetadataRetriever, and nothing is kept between calls.
 */
package com.lansadex.lib_base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toUri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

object  AlbumPicker {

    /**
     * * 打开相册获取图片
     * * @param activity 上下文
     * * @param albumType 图片类型，默认获取图片
     * * @param isMultiple 是否多选
     * * @param callback 回调 结果内容
     */
    fun start(
        activity: Activity,
        albumType: AlbumType = AlbumType.Image,
        isMultiple: Boolean = true,
        callback: ((List<Uri>) -> Unit)?
    ) {
        // Positional arguments resolve to the Boolean overload below, with nothing preselected.
        start(activity, albumType, isMultiple, emptyList(), callback)
    }

    /**
     * * 打开相册获取图片
     * * @param activity 上下文
     * * @param albumType 图片类型，默认获取图片
     * * @param isMultiple 是否多选
     * * @param selected 已选中的图片
     * * @param callback 回调 结果内容
     */
    fun start(
        activity: Activity,
        albumType: AlbumType = AlbumType.Image,
        isMultiple: Boolean = true,
        selected: List<Uri>,
        callback: ((List<Uri>) -> Unit)?
    ) {
        // isMultiple true gives multi mode with min 1 and max 9; false gives single mode, where min
        // and max are never passed to the builder.
        launchPictureSelector(
            context = activity,
            albumType = albumType,
            isSingleMode = !isMultiple,
            min = 1,
            max = if (isMultiple) 9 else 1,
            selected = selected,
            callback = callback
        )
    }

    /**
     * * 打开相册获取图片
     * * @param activity 上下文
     * * @param albumType 图片类型，默认获取图片
     * * @param min 最小选择数量
     * * @param max 最大选择数量
     * * @param selected 已选中的图片
     * * @param callback 回调 结果内容
     */
    fun start(
        activity: Activity,
        albumType: AlbumType = AlbumType.Image,
        min: Int = 1,
        max: Int = 9,
        selected: List<Uri> = emptyList(),
        callback: ((List<Uri>) -> Unit)?
    ) {
        // The mode follows max: 1 or less means single mode. min is raised to at least 1 and max
        // is passed unchanged. For example, min 0 with max 9 becomes multi mode with bounds 1 to
        // 9, and max 1 becomes single mode.
        launchPictureSelector(
            context = activity,
            albumType = albumType,
            isSingleMode = max <= 1,
            min = max(min, 1),
            max = max,
            selected = selected,
            callback = callback
        )
    }

    private fun launchPictureSelector(
        context: Context,
        albumType: AlbumType,
        isSingleMode: Boolean,
        min: Int,
        max: Int,
        selected: List<Uri>,
        callback: ((List<Uri>) -> Unit)?
    ) {
        val builder = PicSelector.Build(context)
            .selectType(toSelectType(albumType))
            .isSingleMode(isSingleMode)
        // Count bounds are set only in multi mode.
        if (!isSingleMode) {
            builder.minNum(min).maxNum(max)
        }

        // Preselected Uris reach the builder as strings, one per Uri, and the call is skipped when
        // there are none.
        val selectedData = resolveSelectedPaths(context, selected)
        if (selectedData.isNotEmpty()) {
            builder.setSelectedData(selectedData)
        }

        // Single mode registers the one-result listener and wraps its item in a one-element list,
        // so the callback always receives a List in either mode.
        if (isSingleMode) {
            builder.setResultListener { mediaFile ->
                callback?.invoke(listOf(mediaFile.toPickerUri()))
            }
        } else {
            builder.setResultsListener { mediaFiles ->
                callback?.invoke(mediaFiles.map { it.toPickerUri() })
            }
        }
        builder.build()
    }

    /**
     * Both maps to the selector's All type, and the when is exhaustive over AlbumType.
     */
    private fun toSelectType(type: AlbumType): PictureSelectorUtils.SelectType = when (type) {
        AlbumType.Image -> PictureSelectorUtils.SelectType.Image
        AlbumType.Video -> PictureSelectorUtils.SelectType.Video
        AlbumType.Both -> PictureSelectorUtils.SelectType.All
    }

    /**
     * A null or empty path from mapToPath falls back to uri.toString(), so every input Uri yields
     * exactly one string.
     */
    private fun resolveSelectedPaths(context: Context, selected: List<Uri>): List<String> =
        selected.map { uri ->
            mapToPath(uri, context).takeIf { !it.isNullOrEmpty() } ?: uri.toString()
        }

    private fun MediaUtils.MediaFile.toPickerUri(): Uri = when {
        uriPath.startsWith("content://") || uriPath.startsWith("file://") -> uriPath.toUri()
        realPath.isNotEmpty() -> File(realPath).toUri()
        else -> uriPath.toUri()
    }

    /**
     * * 将Uri转换成路径
     * * @param from 转换的图片列表
     * * @param context 上下文
     * * @return 返回的路径列表
     */
    fun mapToPath(from: List<Uri>, context: Context) = from.map { mapToPath(it, context) }

    /**
     * * 将Uri转换成Bitmap
     * * @param from 转换的图片列表
     * * @param context 上下文
     * * @return 返回的Bitmap列表
     */
    fun mapToBitmap(from: List<Uri>, context: Context) = from.map { mapToBitmap(it, context) }

    /**
     * * 将Uri转换成Bitmap
     * * @param from 转换的视频列表
     * * @param context 上下文
     * * @return 返回的Bitmap列表
     */
    fun mapToVideoThumbnail(from: List<Uri>, context: Context) =
        from.map { mapToVideoThumbnail(it, context) }

    /**
     * * 将Uri转换成视频路径
     * * @param from 转换的视频列表
     * * @param context 上下文
     * * @return 返回的路径列表
     */
    fun mapToVideoPath(from: List<Uri>, context: Context) =
        from.map { mapToVideoPath(it, context) }

    /**
     * * 将Uri转换成:获取视频时长(毫秒)
     * * @param from 转换的视频列表
     * * @param context 上下文
     * * @return 返回的时长列表
     */
    fun mapToVideoDuration(from: List<Uri>, context: Context) =
        from.map { mapToVideoDuration(it, context) }

    /**
     * * 将Uri转换成:获取视频MIME类型
     * * @param from 转换的视频列表
     * * @param context 上下文
     * * @return 返回的MIME类型列表
     */
    fun mapToVideoMimeType(from: List<Uri>, context: Context) =
        from.map { mapToVideoMimeType(it, context) }

    /**
     * * 将Uri转换成:获取视频分辨率
     * * @param from 转换的视频列表
     * * @param context 上下文
     * * @return 返回的分辨率列表
     */
    fun mapToVideoResolution(from: List<Uri>, context: Context) =
        from.map { mapToVideoResolution(it, context) }

    /**
     * * Uri转换成路径
     * * @param from 转换的图片
     * * @param context 上下文
     * * @return 返回的路径
     */
    fun mapToPath(from: Uri, context: Context): String? =
        context.contentResolver.query(from, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            ?.use { cursor ->
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                // Only the first row is read, and an empty result gives null. A null cursor from
                // the resolver, or a provider without the DATA column, also gives null.
                if (columnIndex >= 0 && cursor.moveToFirst()) cursor.getString(columnIndex) else null
            }

    /**
     * * Uri转换成Bitmap
     * * @param from 转换的Uri
     * * @param context 上下文
     * * @return 返回的Bitmap
     */
    fun mapToBitmap(from: Uri, context: Context): Bitmap? {
        val contentResolver = context.contentResolver
        // The type is asked of the resolver before decoding, so a non-image Uri or one with an
        // unknown type returns null without opening a stream.
        val mimeType = contentResolver.getType(from)
        // 检查MIME类型
        if (!mimeType.isImageByMimeType()) {
            return null
        }
        // decodeStream also returns null when the data cannot be decoded as a bitmap.
        return contentResolver.openInputStream(from)?.use { BitmapFactory.decodeStream(it) }
    }

    /**
     * * Uri转换成视频的第一帧
     * * @param from 转换的Uri
     * * @param context 上下文
     * * @return 返回的Bitmap
     */
    fun mapToVideoThumbnail(from: Uri, context: Context): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, from)
            // Any exception from setting the source or extracting the frame is printed and turned
            // into null.
            retriever.frameAtTime
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }

    /**
     * * Uri转换成视频路径
     * * @param from 转换的Uri
     * * @param context 上下文
     * * @return 返回的路径
     */
    fun mapToVideoPath(from: Uri, context: Context): String? {
        val contentResolver = context.contentResolver
        val mimeType = contentResolver.getType(from)
        // 检查MIME类型
        if (!mimeType.isVideoByMimeType()) {
            return null
        }
        val projection = arrayOf(MediaStore.Video.Media.DATA)
        contentResolver.query(from, projection, null, null, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            if (cursor.moveToFirst()) {
                return cursor.getString(columnIndex)
            }
        }
        // Reached when the query gives a null cursor or no rows.
        return null
    }

    /**
     * 获取视频时长(毫秒)
     *
     * @param uri 视频URI
     * @param context 上下文
     * @return 时长毫秒级，获取失败返回0
     */
    @SuppressLint("UseKtx")
    fun mapToVideoDuration(uri: Uri, context: Context): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val duration =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The duration metadata is a string of milliseconds, so missing metadata gives 0. A
            // non-numeric value throws NumberFormatException, which the catch below also turns
            // into 0.
            duration?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            // release runs on every path, including the failure path.
            retriever.release()
        }
    }

    /**
     * 获取视频MIME子类型
     *
     * @param uri 视频URI
     * @param context 上下文
     * @return MIME类型中"/"之后的部分，获取失败返回"未知"
     */
    @SuppressLint("UseKtx")
    fun mapToVideoMimeType(uri: Uri, context: Context): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            // Only the subtype is kept, so video/mp4 gives mp4. A value with no slash is returned
            // whole, and missing metadata gives the fallback string.
            mimeType?.substringAfter("/") ?: "未知"
        } catch (e: Exception) {
            e.printStackTrace()
            "未知"
        } finally {
            retriever.release()
        }
    }

    /**
     * 获取视频分辨率
     *
     * @param from 视频URI
     * @param context 上下文
     * @return 分辨率Pair(宽, 高)，获取失败返回null
     */
    fun mapToVideoResolution(from: Uri, context: Context): Pair<Int, Int>? {
        val retriever = MediaMetadataRetriever()
        return try {
            // 智能选择数据源方法（支持content://和file://）
            when (from.scheme) {
                // A Uri with no scheme or a file scheme is read as a plain filesystem path.
                null, "file" -> retriever.setDataSource(from.path)
                "content" -> {
                    // Content Uris are opened read-only as a file descriptor, which use closes
                    // once setDataSource returns. If the resolver gives null, the Context-and-Uri
                    // source is used instead.
                    context.contentResolver.openFileDescriptor(from, "r")?.use { pfd ->
                        retriever.setDataSource(pfd.fileDescriptor)
                    } ?: retriever.setDataSource(context, from)
                }

                else -> retriever.setDataSource(context, from)
            }

            // 获取宽度和高度
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toIntOrNull()
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toIntOrNull()
            // 处理旋转角度（竖屏视频）
            val rotation =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    ?.toIntOrNull() ?: 0

            // 返回(宽,高)组合
            if (width != null && height != null) {
                // 如果旋转90/270度，宽高需要交换
                if (rotation == 90 || rotation == 270) {
                    // A rotation of 90 or 270 swaps the pair, so a 1920x1080 stream with rotation
                    // 90 returns (1080, 1920). Any other angle, including missing rotation read as
                    // 0, keeps the stored order.
                    Pair(height, width)  // 竖屏视频交换宽高
                } else {
                    Pair(width, height)  // 横屏视频保持原样
                }
            } else {
                // A missing or non-numeric width or height yields null rather than a partial pair.
                null
            }
        } catch (_: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    /**
     * 将content://URI的文件复制到自定义目录
     * @param uri content://URI
     * @param file 目标文件
     * @param context 上下文
     * @return 是否成功
     */
    fun copyToFile(uri: Uri, file: File, context: Context): Boolean {
        val contentResolver = context.contentResolver

        // Returns false when the resolver gives no stream or an IOException occurs. Otherwise
        // success means the target file exists after the copy, and an existing file at that path
        // is overwritten by FileOutputStream.
        try {
            // 打开输入流
            val inputStream = contentResolver.openInputStream(uri) ?: return false

            // 创建输出流
            val outputStream = FileOutputStream(file)

            // 复制文件
            inputStream.use { input -> outputStream.use { input.copyTo(it) } }
            return file.exists()
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * MIME 类型判断
     */
    private fun String?.isImageByMimeType(): Boolean {
        // A null MIME type counts as neither image nor video, so both checks return false for it.
        return this?.startsWith("image/") == true
    }

    private fun String?.isVideoByMimeType(): Boolean {
        return this?.startsWith("video/") == true
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =Unit
}
