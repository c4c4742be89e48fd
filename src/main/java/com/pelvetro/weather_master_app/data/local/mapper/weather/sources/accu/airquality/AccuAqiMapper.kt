/*
 * Converts an Accu air-quality bundle into the domain AirQuality. Each pollutant list is turned
 * into a map from type to concentration, and the six tracked pollutants are read from that map.
 * This is done once for the current reading and once for each forecast item.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.accu.airquality

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityCurrent
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityHourly
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json.bundle.AccuAqiJsonBundle

fun AccuAqiJsonBundle.toDomain(): AirQuality {
    // associate keeps the last entry when a type repeats. Types outside the six keys read below
    // are ignored, and a key with no entry gives null.
    val currentMap = current.data.pollutants.associate {
        it.type to it.concentration.value
    }

    // Forecast items keep their response order, and nothing is sorted or filtered.
    val forecastList = forecast.data.map { item ->
        val map = item.pollutants.associate { it.type to it.concentration.value }
        // Keys are compared exactly and case-sensitively with the type strings. The time is copied
        // as given, with no seconds-to-milliseconds conversion here.
        AirQualityHourly(
            pm10 = map["PM10"],
            pm25 = map["PM2_5"],
            carbonMonoxide = map["CO"],
            nitrogenDioxide = map["NO2"],
            sulphurDioxide = map["SO2"],
            ozone = map["O3"],
            time = item.timeSeconds
        )
    }

    // usAqi is always null here (the AQI is computed from the concentrations), and fetchedAt records the mapping time in milliseconds, not a time
    // taken from the response.
    return AirQuality(
        current = AirQualityCurrent(
            usAqi = null,
            pm10 = currentMap["PM10"],
            pm25 = currentMap["PM2_5"],
            carbonMonoxide = currentMap["CO"],
            nitrogenDioxide = currentMap["NO2"],
            sulphurDioxide = currentMap["SO2"],
            ozone = currentMap["O3"],
            lastUpdatedInMilli = System.currentTimeMillis()
        ),
        hourly = forecastList
    )
}
