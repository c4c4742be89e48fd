/*
 * Room table of a location's daily forecast rows, one per day, cleared with the location by the
 * cascading foreign key.
 */
package com.pelvetro.weather_master_app.data.local.entity.weather

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity

/**
 * One day of weather for a location; time is the day's start in epoch seconds, and the key
 * (locationId, time) holds one row per location per day.
 */
@Entity(
    tableName = "weather_daily",
    primaryKeys = ["locationId", "time"],
    foreignKeys = [ForeignKey(
        entity = WeatherLocationEntity::class,
        parentColumns = ["id"],
        childColumns = ["locationId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("locationId")]
)
/**
 * Because the key is (locationId, time), a second row for the same location and day conflicts with
 * the first. rainSum and moonPhase are required, so a mapper must supply a number and a phase even
 * when the source has none. The other readings and the sun and moon times may be null.
 */
data class DailyWeatherEntity(
    val locationId: String,
    val temperatureMin: Double?,
    val temperatureMax: Double?,
    val windSpeed: Double?,
    val windDirection: WindDirection?,
    val rainSum: Double,
    val snowfallSum: Double?,
    val uvIndexMax: Double?,
    val weatherCondition: WeatherCondition,
    val time: Long,
    val precipitationProbabilityMax: Int?,
    val pressureMsl: Double?,
    val visibility: Int?,
    val humidity: Double?,
    val dewPoint: Double?,
    val sunrise: Long?,
    val sunset: Long?,
    val moonrise: Long?,
    val moonset: Long?,
    val moonPhase: MoonPhase,
    val dawn: Long?,
    val dusk: Long?
)
