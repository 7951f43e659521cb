/*
 * Room access to the collect table. Every query is filtered by isLive, so static and live
 * wallpapers keep separate collect lists keyed by wallpaperId.
 */
package com.lansadex.module.wallpaper.data.collect

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CollectDao {
    @Insert
    suspend fun collect(entity: CollectEntity)

    @Query("DELETE FROM collect WHERE isLive = :isLive AND wallpaperId = :id")
    suspend fun unCollect(isLive: Boolean, id: Int)

    @Query("DELETE FROM collect WHERE isLive = :isLive AND wallpaperId IN (:ids)")
    suspend fun unCollect(isLive: Boolean, ids: List<Int>)

    // 收藏的行数，大于 0 即已收藏
    @Query("SELECT COUNT(*) FROM collect WHERE isLive = :isLive AND wallpaperId = :id")
    suspend fun isCollect(isLive: Boolean, id: Int): Int

    @Query("SELECT * FROM collect WHERE isLive = :isLive ORDER BY id DESC")
    fun getAllCollect(isLive: Boolean): Flow<List<CollectEntity>>
}
