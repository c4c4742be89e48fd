/*
 * Reads and writes the app's units settings, kept as one row of weather_units. insert writes the
 * whole row, the reads return it as a stream or once, and each update rewrites one column of row
 * 1. The row must be inserted first, because an UPDATE that matches no row changes nothing.
 */
package com.pelvetro.weather_master_app.data.local.dao.weather

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.data.local.entity.weather.units.AppWeatherUnitsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WeatherUnitsDao {
    /**
     * REPLACE overwrites a row with the same id, so repeated inserts with the default id keep a
     * single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(weatherUnits: AppWeatherUnitsEntity)

    /**
     * The Flow emits again after every write to the table and gives null while the table is empty.
     */
    @Query("SELECT * FROM weather_units")
    fun getWeatherUnits(): Flow<AppWeatherUnitsEntity?>

    @Query("SELECT * FROM weather_units")
    suspend fun getWeatherUnitsOnce(): AppWeatherUnitsEntity?

    @Query("SELECT * FROM weather_units LIMIT 1")
    suspend fun getOnce(): AppWeatherUnitsEntity?

    @Query("UPDATE weather_units SET tempUnit = :tempUnit WHERE id = 1")
    suspend fun updateTemperatureUnit(tempUnit: TemperatureUnit)

    /**
     * Changes only this column; the other units keep their values.
     */
    @Query("UPDATE weather_units SET pressureUnit = :pressureUnit WHERE id = 1")
    suspend fun updatePressureUnit(pressureUnit: PressureUnit)

    @Query("UPDATE weather_units SET windUnit = :windSpeedUnit WHERE id = 1")
    suspend fun updateWindSpeedUnit(windSpeedUnit: WindSpeedUnit)

    @Query("UPDATE weather_units SET distanceUnit = :distanceUnit WHERE id = 1")
    suspend fun updateDistanceUnit(distanceUnit: DistanceUnit)

    @Query("UPDATE weather_units SET precipitationUnit = :precipitationUnit WHERE id = 1")
    suspend fun updatePrecipitationUnit(precipitationUnit: PrecipitationUnit)
}
