/*
 * Room data access for the weather_blocks table: rows come back ordered by position and are
 * cleared in two groups split by the isDaily flag.
 */
package com.pelvetro.weather_master_app.data.local.dao.weather

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelvetro.weather_master_app.data.local.entity.weather.blocks.WeatherBlockEntity

@Dao
interface WeatherBlocksDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBlocks(blocks: List<WeatherBlockEntity>)

    @Query("SELECT * FROM weather_blocks ORDER BY position ASC")
    suspend fun getBlocks(): List<WeatherBlockEntity>

    /**
     * Room keeps a Boolean column as 0 or 1, so this removes only the rows whose isDaily is false.
     */
    @Query("DELETE FROM weather_blocks WHERE isDaily = 0")
    suspend fun clearMainBlocks()

    @Query("DELETE FROM weather_blocks WHERE isDaily = 1")
    suspend fun clearDailyBlocks()
}
