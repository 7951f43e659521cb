/*
 * Suspending wrapper that passes the asset path and key straight to WallpaperUtils.shareAssetsImg.
 */
package com.lansadex.module.wallpaper

import android.content.Context

/**
 * 分享壁纸
 */
suspend fun shareAssetImage(context: Context, path: String, key: String) {
    WallpaperUtils.shareAssetsImg(context, path, key)
}
