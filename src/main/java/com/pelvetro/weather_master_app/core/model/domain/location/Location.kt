package com.pelvetro.weather_master_app.core.model.domain.location

import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.openmeteo.OpenMeteoModel

/**
 * A saved place and the sources chosen for it; timezone is an IANA zone id.
 */
data class Location(
    val id: String,
    val name: String,
    val country: String,
    val latitude: Double,
    val longitude: Double,
    val timezone: String,
    val source: Source,
    val state: String = "",
    val isFavorite: Boolean = false,
    val isPinned: Boolean = false,
    val countryCode: String? = null,
    val isDefault: Boolean = false,
    val isDeviceLocation: Boolean = false,
    val alertSource: Source = Source.NONE,
    val airQualitySource: Source = Source.NONE,
    val customName: String? = null,
    val openMeteoModel: OpenMeteoModel = OpenMeteoModel.BEST_MATCH,
    val alertsLastFetchedAt: Long? = null
)
