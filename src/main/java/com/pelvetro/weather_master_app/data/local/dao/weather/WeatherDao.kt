/*
 * Declares the forecast writes and the hourly read for the weather_current, weather_hourly and
 * weather_daily tables. The single-table inserts use REPLACE, and insertWeather chains the two
 * per-location deletes and the three inserts into one write. Callers storing a fresh forecast go
 * through insertWeather, and later read one source's hourly rows back with
 * getHourlyDataForLocation.
 */
package com.pelvetro.weather_master_app.data.local.dao.weather

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.data.local.entity.weather.CurrentWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.DailyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.HourlyWeatherEntity

/**
 * Writes a location's forecast and reads back the hourly rows a source stored for it.
 */
@Dao
interface WeatherDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCurrentWeather(current: CurrentWeatherEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHourlyWeather(hourly: List<HourlyWeatherEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDailyWeather(daily: List<DailyWeatherEntity>)

    @Query("DELETE FROM weather_hourly WHERE locationId = :locationId")
    suspend fun deleteHourlyWeatherForLocation(locationId: String)

    @Query("DELETE FROM weather_daily WHERE locationId = :locationId")
    suspend fun deleteDailyWeatherForLocation(locationId: String)

    /**
     * Replaces the stored forecast of current.locationId in one transaction: its old hourly and
     * daily rows are removed, so the lists given here become the whole stored forecast.
     */
    @Transaction
    suspend fun insertWeather(
        current: CurrentWeatherEntity,
        hourly: List<HourlyWeatherEntity>,
        daily: List<DailyWeatherEntity>
    ) {
        // The deletes run first; if they ran after the inserts, they would wipe the rows just
        // written for this location.
        deleteHourlyWeatherForLocation(current.locationId)
        deleteDailyWeatherForLocation(current.locationId)
        // weather_current is not cleared first; the REPLACE insert is what overwrites a location's
        // earlier current row when the two clash on a key.
        insertCurrentWeather(current)
        // Rows are not filtered by locationId: an hourly or daily entity for another location is
        // still inserted, and that location's old rows are kept.
        insertHourlyWeather(hourly)
        insertDailyWeather(daily)
    }

    /**
     * Hourly rows of the location that were stored by the given source, oldest first.
     */
    @Query("SELECT * FROM weather_hourly WHERE locationId = :locationId AND cachedSource = :source ORDER BY time ASC")
    suspend fun getHourlyDataForLocation(locationId: String, source: Source): List<HourlyWeatherEntity>
}
