package com.pelvetro.weather_master_app.data.local.entity.location

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.openmeteo.OpenMeteoModel

/**
 * A saved location; the parent row of every per-location table, which all cascade on its delete.
 */
@Entity(tableName = "weather_locations")
data class WeatherLocationEntity(
    @PrimaryKey val id: String,
    val name: String,
    val country: String,
    val lat: Double,
    val lon: Double,
    val timezone: String,
    val source: Source,
    val state: String?,
    val isFavorite: Boolean,
    val isPinned: Boolean,
    val countryCode: String?,
    val isDefault: Boolean,
    val isDeviceLocation: Boolean,
    val alertSource: Source,
    val airQualitySource: Source,
    val customName: String?,
    @ColumnInfo(defaultValue = "BEST_MATCH")
    val openMeteoModel: OpenMeteoModel = OpenMeteoModel.BEST_MATCH,
    val alertsLastFetchedAt: Long? = null
)
