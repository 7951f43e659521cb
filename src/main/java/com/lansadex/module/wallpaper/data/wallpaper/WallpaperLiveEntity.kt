package com.lansadex.module.wallpaper.data.wallpaper

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 动态壁纸（表 wallpaper_live），tags 用 "|" 连接，videoUrl 是相对路径。
 */
@Entity(tableName = "wallpaper_live")
data class WallpaperLiveEntity(
    @PrimaryKey val id: Int = 0,
    val classify: String? = null,
    val tags: String? = null,
    @ColumnInfo(name = "time_index") val timeIndex: Int? = null,
    val filter: Int? = null,
    val videoUrl: String? = null,
) : WallpaperEntityInterface
