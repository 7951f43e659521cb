/*
 * Forwards each received string list unchanged to the wrapped lambda, usable as a plain function.
 */
package com.lansadex.module.wallpaper

class AssetsWallpaperByClassifyCallback(private val callback: (List<String>) -> Unit) : (List<String>) -> Unit {
    override fun invoke(p1: List<String>) {
        callback(p1)
    }
}
