/*
 * Declares Room access to the nws_location_gridpoints table by locationId; the lookup returns null
 * when no row matches and the delete removes every row with that locationId.
 */
package com.pelvetro.weather_master_app.data.local.dao.weather.nws

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelvetro.weather_master_app.data.local.entity.weather.nws.NwsGridPointsEntity

@Dao
interface NwsDao {

    /**
     * A key conflict replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocationGridPoints(grid: NwsGridPointsEntity)

    @Query("SELECT * FROM nws_location_gridpoints WHERE locationId = :locationId")
    suspend fun getGridPointsForLocation(locationId: String): NwsGridPointsEntity?

    @Query("DELETE FROM nws_location_gridpoints WHERE locationId = :locationId")
    suspend fun deleteGridPointsForLocation(locationId: String)
}
