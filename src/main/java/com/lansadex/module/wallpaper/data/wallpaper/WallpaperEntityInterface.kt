package com.lansadex.module.wallpaper.data.wallpaper

/**
 * 壁纸数据（静态壁纸 [WallpaperEntity] 与动态壁纸 [WallpaperLiveEntity]）
 */
interface WallpaperEntityInterface
