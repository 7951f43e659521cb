/*
 * Describes one wallpaper whose image may come from an asset, a remote path pair or a local file,
 * with a derived flag for each source. It is Serializable, so it can pass through Java
 * serialization.
 */
package com.lansadex.module_yuanweibizhiyuan.data

import java.io.Serializable

/** assetPath 非空为 asset；remotePath/thumbPath 非空为 remote；localPath 非空为 local */
data class YWBZY1031WallpaperItem(
    val id: String,
    val title: String,
    val category: String,
    val colors: List<String>,
    val angle: Int = 270,
    val tag: String = "",
    val assetPath: String = "",
    /** 原图路径；为空时用 thumbPath */
    val remotePath: String = "",
    /** 缩略图路径；为空时用 remotePath */
    val thumbPath: String = "",
    val localPath: String = "",
) : Serializable {
    val isAsset: Boolean get() = assetPath.isNotBlank()
    val isRemote: Boolean get() = remotePath.isNotBlank() || thumbPath.isNotBlank()
    val isLocal: Boolean get() = localPath.isNotBlank()

    /**
     * Display prefers the thumbnail and full view prefers the original. With only one path set,
     * both return it.
     */
    val displayRemotePath: String get() = thumbPath.ifBlank { remotePath }
    val fullRemotePath: String get() = remotePath.ifBlank { thumbPath }

    val hasImage: Boolean get() = isAsset || isRemote || isLocal
}
