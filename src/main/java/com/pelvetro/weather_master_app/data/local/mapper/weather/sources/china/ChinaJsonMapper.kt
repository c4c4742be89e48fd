/*
 * Turns a parsed China forecast response into the app's Weather model for one location. The daily
 * section's publish time anchors a run of day dates, one per daily temperature entry. Those dates
 * drive the sun and moon lookups, which are read back by the same index. Current conditions come
 * from the current section, and hourly and daily entries come from parallel lists in their
 * sections. Fields the source lacks are null, and rain amounts are 0.0.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.china

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.china.json.ChinaForecastJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.iso8601TimestampToMilliseconds
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import kotlin.collections.getOrNull
import kotlin.math.roundToInt

/**
 * Lists inside a section are read by a shared index. Hourly temperature and weather lists must be
 * at least as long as the wind list. Daily wind speed, wind direction and weather lists must be at
 * least as long as the temperature list, or the read throws IndexOutOfBoundsException. Only the
 * daily precipitation list is read with getOrNull and may be shorter.
 */
fun ChinaForecastJson.toDomain(location: Location): Weather {

    val current = current
    val forecastHourly = forecastHourly
    val forecastDaily = forecastDaily


    val forecastStartMillis =
        forecastDaily.pubTime.iso8601TimestampToMilliseconds()
    // Day i is pubTime plus i whole days, snapped to the start of that local day in the location's
    // timezone. For i = 2 the offset is 172,800,000 ms.
    val dailyDates = (forecastDaily.temperature.value.indices).map { i ->
        val dateMillis = forecastStartMillis + (i * 24 * 60 * 60 * 1000L)
        dateMillis.normalizeToDay(location.timezone)
    }

    // These are read as dailySunTimings[i] and dailyMoonTimings[i] in the daily loop, so they must
    // line up with dailyDates.
    val dailySunTimings =
        dailyDates.getSunTimings(location.timezone, location.latitude, location.longitude)

    val dailyMoonTimings =
        dailyDates.getMoonTimings(location.timezone, location.latitude, location.longitude)


    // lastUpdatedInMilli records when this mapping ran, not when the source published the data.
    // The numeric weather code is parsed, truncated to an Int and looked up in
    // ChinaWeatherConditionMap.
    val currentWeather = WeatherCurrent(
        temperature = current.temperature.value.toSafeDouble(),
        humidity = current.humidity.value.toSafeDouble(),
        windSpeed = current.wind.speed.value.toSafeDouble(),
        windDirection = WindDirection.toWindDirectionFromDegrees(current.wind.direction.value.toSafeDouble()
            ?.roundToInt()),
        pressureMsl = current.pressure.value.toSafeDouble(),
        visibility = DistanceUnit.KM.convert(current.visibility.value.toSafeDouble(), DistanceUnit.M)
            ?.roundToInt(),
        cloudCover = null,
        uvIndex = current.uvIndex.toSafeDouble(),
        weatherCondition = ChinaWeatherConditionMap.getCondition(current.weather.toSafeDouble()
            ?.toInt()),
        feelsLike = current.feelsLike.value.toSafeDouble(),
        dewPoint = null,
        lastUpdatedInMilli = System.currentTimeMillis()
    )


    // The wind list sets the number of hours, and each hour's timestamp comes from its wind
    // entry's datetime.
    val hourlyForecast = forecastHourly.wind.value.indices.map { i ->
        WeatherHourly(
            temperature = forecastHourly.temperature.value[i].toInt().toDouble(),
            windSpeed = forecastHourly.wind.value[i].speed.toSafeDouble(),
            windDirection = WindDirection.toWindDirectionFromDegrees(forecastHourly.wind.value[i].direction.toSafeDouble()
                ?.roundToInt()),
            rain = 0.0,
            precipitationProbability = null,
            pressureMsl = null,
            snowfall = null,
            uvIndex = null,
            visibility = null,
            humidity = null,
            weatherCondition = ChinaWeatherConditionMap.getCondition(forecastHourly.weather.value[i]),
            time = forecastHourly.wind.value[i].datetime.iso8601TimestampToMilliseconds(),
            dewPoint = null
        )
    }


    // Repeats the dailyDates offset, so time matches the date used for the sun and moon lookups at
    // index i.
    val dailyForecast = forecastDaily.temperature.value.indices.map { i ->
        val dateMillis = forecastStartMillis + (i * 24 * 60 * 60 * 1000L)

        // Missing bounds fall back to -1.0
        val windSpeed = listOf(
            forecastDaily.wind.speed.value[i].from.toSafeDouble() ?: -1.0,
            forecastDaily.wind.speed.value[i].to.toSafeDouble() ?: -1.0
        ).average()

        // Averaging along the shorter arc: from 350 and to 10 gives north. A missing bound falls
        // back to the other one, or null when both are missing.
        val windDirectionFrom = forecastDaily.wind.direction.value[i].from.toSafeDouble()
        val windDirectionTo = forecastDaily.wind.direction.value[i].to.toSafeDouble()
        // Adds half the signed difference, brought into -180..180, to the start bearing. For from
        // 90 and to 180: (90 + 540) % 360 = 270, minus 180 is 90, halved is 45, and (90 + 45 +
        // 360) % 360 = 135.
        val windDirection = when {
            windDirectionFrom == null -> windDirectionTo
            windDirectionTo == null -> windDirectionFrom
            else -> (windDirectionFrom +
                ((windDirectionTo - windDirectionFrom + 540.0) % 360.0 - 180.0) / 2.0 + 360.0) % 360.0
        }

        // When both speed bounds are missing the average is -1.0, which the check below turns into
        // null. The day's condition uses only the weather entry's from value.
        WeatherDaily(
            temperatureMin = forecastDaily.temperature.value[i].min.toSafeDouble(),
            temperatureMax = forecastDaily.temperature.value[i].max.toSafeDouble(),
            windSpeed = if (windSpeed >= 0.0) windSpeed else null,
            windDirection = WindDirection.toWindDirectionFromDegrees(windDirection?.roundToInt()),
            rainSum = 0.0,
            snowfallSum = null,
            pressureMsl = null,
            weatherCondition = ChinaWeatherConditionMap.getCondition(forecastDaily.weather.value[i].from?.toSafeDouble()
                ?.toInt()),
            time = dateMillis.normalizeToDay(location.timezone),
            precipitationProbabilityMax = forecastDaily.precipitationProbability.value.getOrNull(
                i
            ).toSafeDouble()?.roundToInt(),
            uvIndexMax = null,
            visibility = null,
            humidity = null,
            dewPoint = null,
            sunrise = dailySunTimings[i].sunrise,
            sunset = dailySunTimings[i].sunset,
            moonrise = dailyMoonTimings[i].moonrise,
            moonset = dailyMoonTimings[i].moonset,
            moonPhase = dailyMoonTimings[i].phase,
            dawn = dailySunTimings[i].dawn,
            dusk = dailySunTimings[i].dusk
        )
    }

    return Weather(
        location = location,
        current = currentWeather,
        hourly = hourlyForecast,
        daily = dailyForecast
    )
}
