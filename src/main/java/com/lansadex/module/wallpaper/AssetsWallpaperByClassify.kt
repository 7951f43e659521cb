/*
 * Lists the entries of one category folder under bendibizhi as full asset paths, or an empty list
 * when the listing is null.
 */
package com.lansadex.module.wallpaper

import android.content.Context

/**
 * 获取assets分类资源列表
 */
suspend fun assetsWallpaperByClassify(context: Context, classify: String): List<String> {
    val roots = context.assets.list("bendibizhi/$classify")?.toList() ?: emptyList()

    return roots.map { "bendibizhi/$classify/$it" }
}
