/*
 * Stores one location's air quality as a current row plus a list of hourly rows. Writes go through
 * insertAirQuality, which clears both tables for the location and inserts the new data in one
 * transaction. Reads fetch the current row together with its related data.
 */
package com.pelvetro.weather_master_app.data.local.dao.airquality

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pelvetro.weather_master_app.data.local.entity.airquality.AirQualityWithRelations
import com.pelvetro.weather_master_app.data.local.entity.airquality.CurrentAirQualityEntity
import com.pelvetro.weather_master_app.data.local.entity.airquality.HourlyAirQualityEntity

@Dao
interface AirQualityDao {
    /**
     * Conflicts are resolved by REPLACE, so a row whose key already exists is overwritten rather
     * than causing a failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCurrentAirQuality(currentAirQuality: CurrentAirQualityEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHourlyAirQuality(hourlyAirQuality: List<HourlyAirQualityEntity>)

    /**
     * Replaces everything stored for the location: hourly rows have their own ids, so the old ones
     * are deleted first or every save would add another copy.
     */
    @Transaction
    suspend fun insertAirQuality(
        currentAirQuality: CurrentAirQualityEntity,
        hourlyAirQuality: List<HourlyAirQualityEntity>,
        id: String,
    ) {
        // Both deletes run before the inserts, and the @Transaction makes the four calls succeed
        // or roll back together.
        deleteCurrentAirQuality(id)
        deleteHourlyAirQuality(id)
        insertCurrentAirQuality(currentAirQuality)
        insertHourlyAirQuality(hourlyAirQuality)
    }

    @Transaction
    @Query("SELECT * FROM air_quality_current WHERE locationId = :locationId")
    suspend fun getAirQualityForLocation(locationId: String): AirQualityWithRelations?

    @Query("DELETE FROM air_quality_current WHERE locationId = :id")
    suspend fun deleteCurrentAirQuality(id: String)

    /**
     * Removes every hourly row for the location; this method is called by insertAirQuality before
     * the new list is inserted.
     */
    @Query("DELETE FROM air_quality_hourly WHERE locationId = :id")
    suspend fun deleteHourlyAirQuality(id: String)
}
