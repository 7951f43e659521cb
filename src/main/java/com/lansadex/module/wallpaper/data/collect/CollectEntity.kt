package com.lansadex.module.wallpaper.data.collect

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 收藏：isLive 区分动态壁纸，wallpaperId 指向 wallpaper_info / wallpaper_live 的 id
 */
@Entity(tableName = "collect")
data class CollectEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val isLive: Boolean,
    val wallpaperId: Int,
)
