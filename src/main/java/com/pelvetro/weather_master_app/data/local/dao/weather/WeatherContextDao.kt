/*
 * Room access to the location_weather table, where each row holds a saved location with its
 * weather columns and its source settings. Flow reads emit again whenever the table changes, while
 * suspend reads return one snapshot. Most writes are single-column UPDATEs keyed by id.
 * Device-location lookups instead match rows whose forecast_source_id is 'device'. To make a
 * location the default, call clearDefaultLocations before updateDefaultLocation, because neither
 * query alone limits the table to one flagged row.
 */
package com.pelvetro.weather_master_app.data.local.dao.weather

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.openmeteo.OpenMeteoModel
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.WeatherWithRelations

import kotlinx.coroutines.flow.Flow

@Dao
interface WeatherContextDao {
//    weather
    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    suspend fun insertWeatherLocation(weatherLocation: WeatherLocationEntity)

    /**
     * REPLACE overwrites a row with a clashing key, whereas insertWeatherLocation uses IGNORE and
     * keeps the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllLocations(locations: List<WeatherLocationEntity>)

    @Transaction
    @Query("SELECT * FROM location_weather")
    fun getWeatherForTotalLocations(): Flow<List<WeatherWithRelations>>

    /**
     * Despite its name, this clears both daily_temperature and hourly_temperature but leaves
     * last_updated_at untouched.
     */
    @Query("UPDATE LOCATION_WEATHER SET daily_temperature = null, hourly_temperature = null WHERE id = :id")
    suspend fun deleteHourlyDataForLocation(id: String)

    @Transaction
    @Query("SELECT * FROM LOCATION_WEATHER WHERE id = :locationId")
    suspend fun getWeatherDataForLocation(locationId: String): WeatherWithRelations?


    @Query(
        "UPDATE LOCATION_WEATHER SET last_updated_at = 0, " + "daily_temperature = null, hourly_temperature = null WHERE id = :id"
    )
    /**
     * Clears the same two columns as deleteHourlyDataForLocation and also resets last_updated_at
     * to 0.
     */
    suspend fun deleteDailyDataForLocation(id: String)

    /**
     * Matches by primary id like getWeatherDataForLocation, with LIMIT 1 added.
     */
    @Transaction
    @Query("SELECT * FROM location_weather WHERE id = :locationId LIMIT 1")
    suspend fun getWeatherForLocation(locationId: String): WeatherWithRelations?

//    LOCATIONS
    @Transaction
    @Query("SELECT * FROM location_weather ORDER BY order_index ASC")
    fun getLocations(): Flow<List<WeatherLocationEntity>>

    @Transaction
    @Query("SELECT * FROM location_weather ORDER BY order_index ASC")
    suspend fun getLocationsOnce(): List<WeatherLocationEntity>

    @Query("SELECT COUNT(*) FROM location_weather")
    suspend fun getLocationsCount(): Int

    /**
     * Deletes nothing if no row has this id.
     */
    @Query("DELETE FROM location_weather WHERE id = :id")
    suspend fun deleteLocation(id: String)

    @Transaction
    @Query("SELECT * FROM location_weather WHERE id = :id LIMIT 1")
    suspend fun getLocationForId(id: String): WeatherLocationEntity?

    @Query("UPDATE location_weather SET is_default_location = 0 WHERE is_default_location = 1")
    suspend fun clearDefaultLocations()

    /**
     * Leaves other flagged rows set, so run clearDefaultLocations first.
     */
    @Query("UPDATE location_weather SET is_default_location = 1 WHERE id = :id")
    suspend fun updateDefaultLocation(id: String)

    /**
     * Emits null while no row is flagged, and only one row if several are.
     */
    @Transaction
    @Query("SELECT * FROM location_weather WHERE is_default_location = 1 LIMIT 1")
    fun getDefaultLocation(): Flow<WeatherLocationEntity?>


    /**
     * Returns null when no row has 'device' as its forecast source.
     */
    @Query("SELECT * FROM location_weather WHERE forecast_source_id = 'device' LIMIT 1")
    suspend fun getDeviceLocation(): WeatherLocationEntity?

    @Query("UPDATE location_weather SET latitude = :lat, longitude = :lon, custom_name = :name, country = :country, country_code = :countryCode, timezone = :timezone WHERE forecast_source_id = 'device'")
    suspend fun updateDeviceLocation(
        lat: Double,
        lon: Double,
        name: String,
        country: String,
        countryCode: String,
        timezone: String
    )

    /**
     * Empties the whole table, so every Flow query above re-emits an empty result.
     */
    @Query("DELETE FROM location_weather")
    suspend fun deleteAllLocations()

    /**
     * The name parameter is nullable, so passing null stores NULL in custom_name.
     */
    @Query("UPDATE location_weather SET custom_name = :name WHERE id = :id")
    suspend fun updateLocationCustomName(id: String, name: String?)

    /**
     * Source is not a primitive, so Room stores it through a registered type converter.
     */
    @Query("UPDATE location_weather SET forecast_source_id = :source WHERE id = :id")
    suspend fun updateSourceForLocation(id: String, source: Source)

    @Query("UPDATE location_weather SET open_meteo_model = :model WHERE id = :id")
    suspend fun updateOpenMeteoModelForLocation(id: String, model: OpenMeteoModel)

    @Query("UPDATE location_weather SET air_quality_source_id = :source WHERE id = :id")
    suspend fun updateAirQualitySourceForLocation(id: String, source: Source)

    @Query("UPDATE location_weather SET alert_source_id = :source WHERE id = :id")
    suspend fun updateAlertSourceForLocation(id: String, source: Source)

    /**
     * Stores the timestamp exactly as given, with no conversion.
     */
    @Query("UPDATE location_weather SET alerts_last_fetched_at = :time WHERE id = :id")
    suspend fun updateAlertsLastFetchedAt(id: String, time: Long)
}
