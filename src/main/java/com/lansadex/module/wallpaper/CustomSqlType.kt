/*
 * Picks a raw SQL statement over mobilejingbizhi by type, appends an optional row limit and runs
 * it through wallpaperDao.
 */
package com.lansadex.module.wallpaper

import androidx.sqlite.db.SimpleSQLiteQuery

import com.lansadex.module.wallpaper.data.wallpaper.WallpaperEntity

/**
 * 自定义sql语句过滤动物
 * @return [WallpaperEntity]
 */
suspend fun WallpaperModel.customSqlType(type: String, limit: Int?): List<WallpaperEntity> {
    // Each named type matches title or tags by substring; 猫, 鸟 and 其他动物 also exclude fixed idx
    // values, 其他动物 drops rows tagged 猫, 狗 or 鸟, and any other type selects every row.
    val sql = when (type) {
        "狗" -> {
            "select * FROM mobilejingbizhi where (title like '%狗%' or tags like '%狗%')"
        }

        "猫" -> {
            "select * FROM mobilejingbizhi where (title like '%猫%' or tags like '%猫%') and idx not in (16,71,72,76,105,112,113,312,352,433,438,2241)"
        }

        "鸟" -> {
            "select * FROM mobilejingbizhi where (title like '%鸟%' or tags like '%鸟%') and idx not in (421,1737)"
        }

        "其他动物" -> {
            "select * FROM mobilejingbizhi where (tags like '%动物%' or tags like '%宠物%') and tags not like '%猫%' and tags not like '%狗%' and tags not like '%鸟%' and idx not in (64,65)"
        }

        else -> {
            "select * FROM mobilejingbizhi"
        }
    }
    // A null limit leaves the query unbounded, while limit 20 appends limit 20 to the chosen
    // statement.
    val query = if (limit != null) {
        "$sql limit $limit"
    } else {
        sql
    }
    return wallpaperDao.getCustomSQL(SimpleSQLiteQuery(query))
}
