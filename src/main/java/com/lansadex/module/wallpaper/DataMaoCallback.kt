/*
 * Function object that passes each received WallpaperEntity list straight to the wrapped lambda,
 * letting it stand in for a plain function type.
 */
package com.lansadex.module.wallpaper

import com.lansadex.module.wallpaper.data.wallpaper.WallpaperEntity

class DataMaoCallback(private val callback: (List<WallpaperEntity>) -> Unit) : (List<WallpaperEntity>) -> Unit {
    override fun invoke(p1: List<WallpaperEntity>) {
        callback(p1)
    }
}
