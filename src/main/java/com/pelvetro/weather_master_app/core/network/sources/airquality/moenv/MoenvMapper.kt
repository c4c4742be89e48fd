/*
 * Builds current air quality from the MOENV station list: nearestTo finds the closest station with
 * parseable coordinates, its text values are parsed, and the gas readings are scaled from ppb or
 * ppm to µg/m³ by the constants below.
 */
package com.pelvetro.weather_master_app.core.network.sources.airquality.moenv

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityCurrent
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.json.MoenvStationJson
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble

// ppb (ppm for CO) to µg/m³ at 25 °C: molar mass / 24.45
private const val SO2_PPB_TO_UG = 64.07 / 24.45
/**
 * For example, 20 ppb NO2 × 46.01 / 24.45 is about 37.6 µg/m³.
 */
private const val NO2_PPB_TO_UG = 46.01 / 24.45
private const val O3_PPB_TO_UG = 48.00 / 24.45
/**
 * CO comes in ppm, so the extra 1000 turns it into ppb first: 0.5 ppm gives about 572.8 µg/m³.
 */
private const val CO_PPM_TO_UG = 28.01 / 24.45 * 1000.0

/**
 * The reading of the station nearest the location as current air quality, gases turned into
 * µg/m³; the stations give no forecast, so hourly is empty. Null when no station has coordinates.
 */
fun List<MoenvStationJson>.toDomain(location: Location): AirQuality? {
    val station = nearestTo(location) ?: return null
    return AirQuality(
        current = AirQualityCurrent(
            usAqi = station.aqi?.trim()?.toIntOrNull(),
            pm10 = station.pm10.toSafeDouble(),
            pm25 = station.pm25.toSafeDouble(),
            carbonMonoxide = station.co.toSafeDouble()?.times(CO_PPM_TO_UG),
            nitrogenDioxide = station.no2.toSafeDouble()?.times(NO2_PPB_TO_UG),
            sulphurDioxide = station.so2.toSafeDouble()?.times(SO2_PPB_TO_UG),
            ozone = station.o3.toSafeDouble()?.times(O3_PPB_TO_UG),
            lastUpdatedInMilli = System.currentTimeMillis()
        ),
        hourly = emptyList()
    )
}

/**
 * Stations whose latitude or longitude does not parse are skipped. distanceBetween writes metres
 * into results[0], and minByOrNull gives null for an empty list and keeps the first of equal
 * distances.
 */
private fun List<MoenvStationJson>.nearestTo(location: Location): MoenvStationJson? =
    mapNotNull { station ->
        val latitude = station.latitude.toSafeDouble() ?: return@mapNotNull null
        val longitude = station.longitude.toSafeDouble() ?: return@mapNotNull null
        val results = FloatArray(1)
        android.location.Location.distanceBetween(
            location.latitude, location.longitude, latitude, longitude, results
        )
        station to results[0]
    }.minByOrNull { it.second }?.first
