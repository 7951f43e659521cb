package com.lansadex.module.wallpaper.data.wallpaper

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 静态壁纸（表 wallpaper_info）。thumbUrl 是缩略图、videoUrl 是原图的相对路径（见 WallpaperUtils.getImageUrl），
 * tags 用 "|" 连接。Gson 也读它，所以每项都有默认值。
 */
@Entity(tableName = "wallpaper_info")
data class WallpaperEntity(
    @PrimaryKey val id: Int = 0,
    val title: String? = null,
    val classify: String? = null,
    val subClassFy: String? = null,
    val tags: String? = null,
    val thumbUrl: String? = null,
    val videoUrl: String? = null,
) : WallpaperEntityInterface
