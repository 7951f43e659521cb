package com.lansadex.module.wallpaper

/**
 * 壁纸模式
 */
enum class WallpaperMode {
    /**
     * Reordering constants changes their ordinal values and compareTo order.
     */
    IMAGE,   // 图片壁纸
    VIDEO,   // 视频壁纸
    LOCAL,   // 本地动态壁纸模式
    RESOURCE,// 资源动态壁纸模式
    ASSETS   // 公共资源动态壁纸模式
}
