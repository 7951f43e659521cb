/*
 * Turns a media kind into the Android runtime permission names needed to read it. forAlbumType and
 * forSelectType each map their three cases onto the private build flags.
 * forPictureSelectorIntercept routes either to a camera-only list or to forSelectType. build adds
 * image and video read permissions by flag and, from Android 14, the user-selected partial-access
 * permission.
 */
package com.lansadex.lib_base.utils.permission

import android.os.Build
import com.lansadex.lib_base.utils.AlbumType
import com.lansadex.lib_base.utils.PictureSelectorUtils

/**
 * 媒体读取权限构建工具
 *
 * 根据不同的上下文（如相册类型、选择类型等）构建对应的权限列表，
 * 自动兼容不同 Android 版本的权限变更
 */
object MediaReadPermissions {

    /**
     * 构建媒体选择器所需权限
     * @param albumType 选择照片还是视频
     * @return 权限列表
     */
    fun forAlbumType(
        albumType: AlbumType,
    ): List<String> {
        return when (albumType) {
            AlbumType.Image -> build(includeImages = true, includeVideo = false)
            AlbumType.Video -> build(includeImages = false, includeVideo = true)
            AlbumType.Both -> build(includeImages = true, includeVideo = true)
        }
    }

    /**
     * 构建媒体选择器所需权限（使用 SelectType）
     * @param selectType 选择类型：图片、视频或全部
     * @return 权限列表
     */
    fun forSelectType(selectType: PictureSelectorUtils.SelectType): List<String> {
        return when (selectType) {
            PictureSelectorUtils.SelectType.Image -> build(includeImages = true, includeVideo = false)
            PictureSelectorUtils.SelectType.Video -> build(includeImages = false, includeVideo = true)
            PictureSelectorUtils.SelectType.All -> build(includeImages = true, includeVideo = true)
        }
    }

    /**
     * PictureSelector 权限拦截专用：构建权限列表
     * @param permissionArray 需要请求的权限数组
     * @param selectType 非纯相机请求时使用的选择类型
     * @return 权限列表
     */
    fun forPictureSelectorIntercept(
        permissionArray: Array<out String>,
        selectType: PictureSelectorUtils.SelectType
    ): List<String> {

        // The isNotEmpty guard matters because all() is true on an empty array. For example,
        // [CAMERA, CAMERA] yields just [CAMERA], while [CAMERA, READ_MEDIA_IMAGES] or an empty
        // array falls through to the select-type group.
        if (permissionArray.isNotEmpty() && permissionArray.all { it == "android.permission.CAMERA" }) {
            // 如果只请求相机权限，则只返回相机权限
            return listOf("android.permission.CAMERA")
        } else {
            // 根据选择类型构建权限组
            return forSelectType(selectType)
        }
    }

    /**
     * 构建权限列表
     * @param includeImages 是否包含图片权限
     * @param includeVideo 是否包含视频权限
     * @return 权限列表
     */
    private fun build(
        includeImages: Boolean,
        includeVideo: Boolean
    ): List<String> {
        val permissions = mutableListOf<String>()

        if (includeImages) {
            permissions.add("android.permission.READ_MEDIA_IMAGES")
        }

        if (includeVideo) {
            permissions.add("android.permission.READ_MEDIA_VIDEO")
        }

        // Android 14+ 需要额外处理部分访问权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34 and above, Image gives [READ_MEDIA_IMAGES,
            // READ_MEDIA_VISUAL_USER_SELECTED]; below it, Image gives only [READ_MEDIA_IMAGES].
            permissions.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        }

        // The result keeps insertion order: images, then video, then partial access.
        return permissions.distinct()
    }
}
