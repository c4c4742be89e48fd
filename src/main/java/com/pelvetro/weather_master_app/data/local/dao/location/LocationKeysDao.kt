/*
 * Room data access for the location_keys table, where rows are found and removed by locationId.
 * Both inserts use REPLACE, so an entity that clashes with an existing row on a key or unique
 * constraint overwrites that row instead of failing.
 */
package com.pelvetro.weather_master_app.data.local.dao.location

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity

@Dao
interface LocationKeysDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCityKey(entity: LocationKeyEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<LocationKeyEntity>)

    /**
     * Returns null when no row has this locationId; deleting an unknown id removes nothing and
     * does not fail.
     */
    @Query("SELECT * FROM location_keys WHERE locationId = :locationId")
    suspend fun getCityKeyForLocation(locationId: String): LocationKeyEntity?

    @Query("SELECT * FROM location_keys")
    suspend fun getAllCityKeys(): List<LocationKeyEntity>

    @Query("DELETE FROM location_keys WHERE locationId = :locationId")
    suspend fun deleteCityKeyForLocation(locationId: String)

    @Query("DELETE FROM location_keys")
    suspend fun deleteAll()
}
