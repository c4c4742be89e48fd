/*
 * Converts an Open-Meteo air quality response into the domain AirQuality, and that into database
 * rows for one location. The current reading and the hourly series are both optional in the
 * response: a missing current gives null, a missing series an empty list. Hourly arrays are read
 * by the index of the time array, with getOrNull leaving a pollutant null when its array is
 * shorter.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.openmeteo.airquality

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityCurrent
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityHourly
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality.json.OpenMeteoAqiJson
import com.pelvetro.weather_master_app.data.local.entity.airquality.CurrentAirQualityEntity
import com.pelvetro.weather_master_app.data.local.entity.airquality.HourlyAirQualityEntity

fun OpenMeteoAqiJson.toDomain(): AirQuality {
    val series = hourly
    return AirQuality(
        current = current?.let {
            // Stamped with the time of mapping, not a time taken from the response.
            AirQualityCurrent(
                usAqi = it.usAqi,
                pm10 = it.pm10,
                pm25 = it.pm25,
                carbonMonoxide = it.carbonMonoxide,
                nitrogenDioxide = it.nitrogenDioxide,
                sulphurDioxide = it.sulphurDioxide,
                ozone = it.ozone,
                lastUpdatedInMilli = System.currentTimeMillis()
            )
        },
        hourly = series?.time?.indices?.map { i ->
            AirQualityHourly(
                pm10 = series.pm10.getOrNull(i),
                pm25 = series.pm25.getOrNull(i),
                carbonMonoxide = series.carbonMonoxide.getOrNull(i),
                nitrogenDioxide = series.nitrogenDioxide.getOrNull(i),
                sulphurDioxide = series.sulphurDioxide.getOrNull(i),
                ozone = series.ozone.getOrNull(i),
                time = series.time[i]
            )
        }.orEmpty()
    )
}

/** The current reading as stored; without one, an empty row stamped now. */
fun AirQuality.toCurrentEntity(locationId: String) = CurrentAirQualityEntity(
    locationId = locationId,
    usAqi = current?.usAqi,
    pm10 = current?.pm10,
    pm25 = current?.pm25,
    carbonMonoxide = current?.carbonMonoxide,
    nitrogenDioxide = current?.nitrogenDioxide,
    sulphurDioxide = current?.sulphurDioxide,
    ozone = current?.ozone,
    lastUpdatedInMilli = current?.lastUpdatedInMilli ?: System.currentTimeMillis()
)

/**
 * One row per hourly reading, each tagged with the location id; an empty hourly list gives no
 * rows.
 */
fun AirQuality.toHourlyEntities(locationId: String) = hourly.map {
    HourlyAirQualityEntity(
        locationId = locationId,
        pm10 = it.pm10,
        pm25 = it.pm25,
        carbonMonoxide = it.carbonMonoxide,
        nitrogenDioxide = it.nitrogenDioxide,
        sulphurDioxide = it.sulphurDioxide,
        ozone = it.ozone,
        time = it.time
    )
}
