/*
 * Room DAO that reads two tables, wallpaper_info and wallpaper_live. Its queries return whole
 * rows, distinct category or tag strings, rows that match a LIKE pattern, or rows whose ids are in
 * a list. Room generates the implementation. The suspend methods run off the caller's coroutine
 * thread, while getCustomSQL is a plain blocking call that runs whatever SQL the caller builds.
 */
package com.lansadex.module.wallpaper.data.wallpaper

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface WallpaperDao {
    // 获取所有数据
    @Query("SELECT * FROM wallpaper_info ORDER BY id DESC")
    suspend fun getAll(): List<WallpaperEntity>

    @Query("SELECT * FROM wallpaper_live ORDER BY id DESC")
    suspend fun getLiveAll(): List<WallpaperLiveEntity>

    /**
     * The inner query keeps only the :limit rows with the highest ids, and the outer query
     * shuffles them. The result is the newest rows in random order, not a sample of the whole
     * table: with 500 rows and limit 20 it returns the 20 highest ids in some random order.
     */
    @Query("SELECT * FROM (SELECT * FROM wallpaper_info ORDER BY id DESC limit :limit) order by RANDOM() LIMIT :limit")
    suspend fun getRandom(limit: Int): List<WallpaperEntity>

    @Query("SELECT * FROM (SELECT * FROM wallpaper_live ORDER BY id DESC limit :limit) order by RANDOM() LIMIT :limit")
    suspend fun getLiveRandom(limit: Int): List<WallpaperLiveEntity>

    @Query("SELECT * FROM wallpaper_live ORDER BY time_index DESC limit 100")
    suspend fun getDataMao(): List<WallpaperEntity>

    @Query("SELECT * FROM wallpaper_live where filter=:month ORDER BY id DESC limit 100")
    suspend fun getDataMeiYue(month: Int): List<WallpaperEntity>

    /**
     * Rows whose classify is NULL or empty are excluded, and DISTINCT folds repeats, so each
     * category string appears once.
     */
    @Query("SELECT DISTINCT classify FROM wallpaper_info WHERE classify IS NOT NULL AND classify != ''")
    suspend fun getDataClassify(): List<String>

    @Query("SELECT DISTINCT classify FROM wallpaper_live WHERE classify IS NOT NULL AND classify != ''")
    suspend fun getLiveDataClassify(): List<String>

    /**
     * The argument is used as a LIKE pattern, so the caller adds any % or _ wildcards. Without
     * them only an equal value matches, with ASCII case ignored.
     */
    @Query("SELECT * FROM wallpaper_info WHERE classify LIKE :classify ORDER BY id DESC")
    suspend fun getDataByClassify(classify: String): List<WallpaperEntity>
    @Query("SELECT * FROM wallpaper_live WHERE classify LIKE :classify ORDER BY id DESC")
    suspend fun getLiveDataByClassify(classify: String): List<WallpaperLiveEntity>

    @Query("SELECT * FROM (SELECT * FROM wallpaper_live WHERE classify LIKE :classify ORDER BY id DESC limit :limit) order by RANDOM() LIMIT :limit")
    suspend fun getLiveDataByClassifyRandom(classify: String, limit: Int): List<WallpaperLiveEntity>
    @Query("SELECT * FROM (SELECT * FROM wallpaper_info WHERE classify LIKE :classify ORDER BY id DESC limit :limit) order by RANDOM() LIMIT :limit")
    suspend fun getDataByClassifyRandom(classify: String, limit: Int): List<WallpaperEntity>

    // 获取所有标签
    @Query("SELECT DISTINCT tags FROM wallpaper_info WHERE tags IS NOT NULL AND tags != ''")
    suspend fun getAllTags(): List<String>

    @Query("SELECT DISTINCT tags FROM wallpaper_live WHERE tags IS NOT NULL AND tags != ''")
    suspend fun getLiveAllTags(): List<String>

    @Query("SELECT * FROM wallpaper_info WHERE tags LIKE :tag")
    suspend fun getDataByTag(tag: String): List<WallpaperEntity>

    @Query("SELECT * FROM wallpaper_live WHERE tags LIKE :tag")
    suspend fun getLiveDataByTag(tag: String): List<WallpaperLiveEntity>

    @Query("SELECT * FROM wallpaper_live WHERE tags LIKE :tag limit :limit")
    suspend fun getLiveDataByTag(tag: String, limit: Int): List<WallpaperLiveEntity>

    @RawQuery
    fun getCustomSQL(query: SupportSQLiteQuery): List<WallpaperEntity>

    /**
     * At most 100 rows come back: the 100 highest matching ids are picked and then shuffled. Ids
     * that are not in the table are skipped.
     */
    @Query("SELECT * FROM (SELECT * FROM wallpaper_info WHERE id in (:ids) ORDER BY id DESC limit 100) order by RANDOM() LIMIT 100")
    suspend fun getDataByIds(ids: List<Int>): List<WallpaperEntity>

    @Query("SELECT * FROM wallpaper_live WHERE id in (:ids) ORDER BY id DESC")
    suspend fun getLiveDataByIds(ids: List<Int>): List<WallpaperLiveEntity>
}
