/*
 * Lists each top-level folder under bendibizhi and gathers its entries as full asset paths, in
 * listing order.
 */
package com.lansadex.module.wallpaper

import android.content.Context

/**
 * 获取assets所有分类下的壁纸列表
 */
suspend fun assetsAllWallpaper(context: Context): List<String> {
    val roots = context.assets.list("bendibizhi")?.toList() ?: emptyList()

    val allFiles = mutableListOf<String>()
    roots.forEach { root ->
        val subPath = context.assets.list("bendibizhi/$root")?.toList() ?: emptyList()
        allFiles.addAll(subPath.map { "bendibizhi/$root/$it" })
    }

    return allFiles
}
