/*
 * Lists the entries directly under the given asset folder as full paths; for example, path a with
 * entry b.jpg gives a/b.jpg.
 */
package com.lansadex.module.wallpaper

import android.content.Context

/**
 * 获取assets资源列表
 */
suspend fun assetsWallpaper(context: Context, path: String): List<String> {
    val roots = context.assets.list(path)?.toList() ?: emptyList()
    return roots.map { "$path/$it" }
}
