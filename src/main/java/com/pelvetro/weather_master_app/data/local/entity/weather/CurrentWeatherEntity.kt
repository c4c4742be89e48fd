/*
 * Room table of the latest current weather per location, a child of the location row and deleted
 * with it.
 */
package com.pelvetro.weather_master_app.data.local.entity.weather

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity

/**
 * The foreign key accepts only a locationId present in weather_locations, and CASCADE removes this
 * row when that location is deleted.
 */
@Entity(
    tableName = "weather_current",
    foreignKeys = [ForeignKey(
        entity = WeatherLocationEntity::class,
        parentColumns = ["id"],
        childColumns = ["locationId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("locationId")]
)
/**
 * There is one row per location because locationId is the key. weatherCondition is the only
 * required reading; every other measure may be null.
 */
data class CurrentWeatherEntity(
    @PrimaryKey val locationId: String,
    val temperature: Double?,
    val humidity: Double?,
    val windSpeed: Double?,
    val windDirection: WindDirection?,
    val pressureMsl: Double?,
    val visibility: Int?,
    val cloudCover: Double?,
    val uvIndex: Double?,
    val weatherCondition: WeatherCondition,
    val feelsLike: Double?,
    val dewPoint: Double?,
    val utcOffsetSeconds: Long?,
    val lastUpdatedInMilli: Long
)
