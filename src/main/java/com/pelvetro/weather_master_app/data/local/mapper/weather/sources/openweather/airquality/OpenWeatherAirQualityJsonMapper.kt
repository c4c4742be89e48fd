/*
 * Builds the domain AirQuality for a location from an OpenWeather air-quality response. The
 * current reading is the list entry that findHourlyIndexForTime picks for the present time in the
 * location's timezone. Every entry, including that one, is also mapped into the hourly list, and
 * usAqi is always null.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.openweather.airquality

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityCurrent
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityHourly
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.OpenWeatherAirQualityJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime

fun OpenWeatherAirQualityJson.toDomain(location: Location): AirQuality {
    val timezone = location.timezone

    val currentTime = getCurrentTimeFor(timezone)

    // Entry timestamps are converted from seconds to milliseconds before the index search against
    // currentTime.
    val times = list.map { DateTimeExtensions.secondsToMilliseconds(it.dt) }

    val index = findHourlyIndexForTime(
        times = times,
        targetTime = currentTime
    )
    // The returned index goes straight into list.get, so it must lie inside the list, and an empty
    // list cannot yield a current reading.
    val components = list.get(index).components

    val currentAQI = AirQualityCurrent(
        usAqi = null,
        pm10 = components.pm10,
        pm25 = components.pm2_5,
        carbonMonoxide = components.co,
        nitrogenDioxide = components.no2,
        sulphurDioxide = components.so2,
        ozone = components.o3,
        lastUpdatedInMilli = System.currentTimeMillis()
    )

    // Here the lambda parameter is a whole list entry, hence components.components. Hourly time
    // keeps the entry's dt exactly as given, without the millisecond conversion used for the index
    // search.
    val hourly = list.map { components -> AirQualityHourly(
        pm10 = components.components.pm10,
        pm25 = components.components.pm2_5,
        carbonMonoxide = components.components.co,
        nitrogenDioxide = components.components.no2,
        sulphurDioxide = components.components.so2,
        ozone = components.components.o3,
        time = components.dt
    ) }

    return AirQuality(
        currentAQI,
        hourly
    )

}
