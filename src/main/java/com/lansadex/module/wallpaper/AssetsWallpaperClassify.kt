/*
 * Returns the bare folder names directly under bendibizhi without any path prefix, or an empty
 * list.
 */
package com.lansadex.module.wallpaper

import android.content.Context

/**
 * 获取assets资源分类
 */
suspend fun assetsWallpaperClassify(context: Context): List<String> {
    return context.assets.list("bendibizhi")?.toList() ?: emptyList()
}
