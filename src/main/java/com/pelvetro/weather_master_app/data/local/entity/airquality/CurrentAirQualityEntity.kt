/*
 * Room table of the latest air quality reading per location, tied to the location row by a
 * cascading foreign key.
 */
package com.pelvetro.weather_master_app.data.local.entity.airquality

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity

@Entity(
    tableName = "air_quality_current",
    foreignKeys = [ForeignKey(
        entity = WeatherLocationEntity::class,
        parentColumns = ["id"],
        childColumns = ["locationId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("locationId")]
)
/**
 * With locationId as primary key there is at most one current row per location, and each pollutant
 * is null when no value was given for it.
 */
data class CurrentAirQualityEntity(
    @PrimaryKey val locationId: String,
    val usAqi: Int?,
    val pm10: Double?,
    val pm25: Double?,
    val carbonMonoxide: Double?,
    val nitrogenDioxide: Double?,
    val sulphurDioxide: Double?,
    val ozone: Double?,
    val lastUpdatedInMilli: Long
)
