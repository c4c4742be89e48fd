/*
 * Room table of a location's hour-by-hour pollutant values, many rows per location, removed with
 * the location through the cascading foreign key.
 */
package com.pelvetro.weather_master_app.data.local.entity.airquality

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity

/**
 * One hour of pollutant values; rows are keyed by an autoincrement id (0 means new).
 */
@Entity(
    tableName = "air_quality_hourly",
    foreignKeys = [ForeignKey(
        entity = WeatherLocationEntity::class,
        parentColumns = ["id"],
        childColumns = ["locationId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("locationId")]
)
/**
 * The key does not stop two rows from sharing a locationId and time. Unlike the current table
 * there is no usAqi column, and every pollutant value may be null.
 */
data class HourlyAirQualityEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val locationId: String,
    val pm10: Double?,
    val pm25: Double?,
    val carbonMonoxide: Double?,
    val nitrogenDioxide: Double?,
    val sulphurDioxide: Double?,
    val ozone: Double?,
    val time: Long
)
