/*
 * Builds the wallpaper database with both wallpaper tables and fills it once. Room's onCreate
 * callback runs only when the database file is first created. At that point prepopulate inserts
 * the nine static rows and the three live rows, then creates the view that the custom SQL queries
 * read.
 */
package com.lansadex.module.wallpaper.data.wallpaper

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.Utils

/**
 * 壁纸库。DAO 只读，所以库在创建时写入随包的几行数据（图片在 stubs/imagehost/files 下，由图片服务器提供）；
 * CustomSqlType 的查询读 mobilejingbizhi，它是 wallpaper_info 的视图，idx 即 id。
 */
@Database(entities = [WallpaperEntity::class, WallpaperLiveEntity::class], version = 1, exportSchema = false)
abstract class WallpaperDatabase : RoomDatabase() {

    abstract fun dao(): WallpaperDao

    companion object {
        val instance: WallpaperDatabase by lazy {
            Room.databaseBuilder(Utils.getApp(), WallpaperDatabase::class.java, "wallpaper.db")
                .addCallback(object : Callback() {
                    // Room calls this after creating the tables, so the inserts find them. It does
                    // not run for an existing file, so changes to the row lists reach only newly
                    // created databases.
                    override fun onCreate(db: SupportSQLiteDatabase) = prepopulate(db)
                })
                .build()
        }

        // id, title, classify, subClassFy, tags, thumbUrl, videoUrl
        private val rows = listOf(
            arrayOf(1, "湖畔晨雾", "风景", "风景", "风景|湖泊", "thumb/1.png", "image/1.png"),
            arrayOf(2, "雪山日落", "风景", "风景", "风景|雪山", "thumb/2.png", "image/2.png"),
            arrayOf(3, "橘猫午睡", "动物", "动物", "猫|宠物|动物", "thumb/3.png", "image/3.png"),
            arrayOf(4, "柴犬", "动物", "动物", "狗|宠物|动物", "thumb/4.png", "image/4.png"),
            arrayOf(5, "山雀", "动物", "动物", "鸟|动物", "thumb/5.png", "image/5.png"),
            arrayOf(6, "白兔", "动物", "动物", "兔子|宠物|动物", "thumb/6.png", "image/6.png"),
            arrayOf(7, "樱花少女", "动漫", "动漫", "动漫|樱花", "thumb/7.png", "image/7.png"),
            arrayOf(8, "像素冒险", "游戏", "游戏", "游戏|像素", "thumb/8.png", "image/8.png"),
            arrayOf(9, "星港", "科幻", "科幻", "科幻|星空", "thumb/9.png", "image/9.png"),
        )

        // id, classify, tags, time_index, filter（月份）, videoUrl：只有 Wallpaper0909 用 Glide 显示这些行，所以是静图
        private val liveRows = listOf(
            arrayOf(1, "动漫", "猫|动漫", 1, 3, "live/1.png"),
            arrayOf(2, "风景", "猫|风景", 2, 4, "live/2.png"),
            arrayOf(3, "动物", "猫|宠物", 3, 3, "live/3.png"),
        )

        private fun prepopulate(db: SupportSQLiteDatabase) {
            rows.forEach {
                // Each array follows the order of the column list, and execSQL binds its items as
                // arguments; for example, the first row gives id 1, classify 风景 and thumbUrl
                // thumb/1.png.
                db.execSQL("INSERT INTO wallpaper_info (id, title, classify, subClassFy, tags, thumbUrl, videoUrl) VALUES (?, ?, ?, ?, ?, ?, ?)", it)
            }
            liveRows.forEach {
                db.execSQL("INSERT INTO wallpaper_live (id, classify, tags, time_index, filter, videoUrl) VALUES (?, ?, ?, ?, ?, ?)", it)
            }
            // The view is created after the inserts, but it reads the table each time it is
            // queried, so it shows every wallpaper_info row with idx repeating id next to all the
            // other columns.
            db.execSQL("CREATE VIEW mobilejingbizhi AS SELECT id AS idx, * FROM wallpaper_info")
        }
    }
}
