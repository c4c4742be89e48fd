/*
 * Converts stored location rows into domain Location objects, one at a time or as a list in the
 * same order.
 */
package com.pelvetro.weather_master_app.data.local.mapper.locations

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity

/**
 * lat and lon become latitude and longitude, and a null state becomes an empty string. Every other
 * field is copied as is.
 */
fun WeatherLocationEntity.toDomain(): Location = Location(
    id = id,
    name = name,
    country = country,
    latitude = lat,
    longitude = lon,
    timezone = timezone,
    source = source,
    state = state ?: "",
    isFavorite = isFavorite,
    isPinned = isPinned,
    countryCode = countryCode,
    isDefault = isDefault,
    isDeviceLocation = isDeviceLocation,
    alertSource = alertSource,
    airQualitySource = airQualitySource,
    customName = customName,
    openMeteoModel = openMeteoModel,
    alertsLastFetchedAt = alertsLastFetchedAt
)

fun List<WeatherLocationEntity>.toDomain(): List<Location> = map { it.toDomain() }
