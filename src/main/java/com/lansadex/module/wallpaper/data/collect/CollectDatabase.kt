/*
 * Holds the single collect table in wallpaper_collect.db. The lazy instance builds the database on
 * first access, using the application context from Utils.getApp.
 */
package com.lansadex.module.wallpaper.data.collect

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils

/**
 * 收藏数据库
 */
@Database(entities = [CollectEntity::class], version = 1, exportSchema = false)
abstract class CollectDatabase : RoomDatabase() {

    abstract fun dao(): CollectDao

    companion object {
        val instance: CollectDatabase by lazy {
            Room.databaseBuilder(Utils.getApp(), CollectDatabase::class.java, "wallpaper_collect.db").build()
        }
    }
}
