/*
 * Turns an FMI forecast and station observations into the app's Weather. Each forecast entry is a
 * map of FMI parameter names and becomes one hour. The current conditions take each field from the
 * latest observation row that has a temperature, and fall back field by field to the forecast hour
 * that holds the present time. The days are built from those hours by the shared dailyFromHourly
 * helper, so they depend only on the hourly list and the location.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.fmi

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.model.FmiWeather
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.calculations.computeApparentTemperature
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.getDominantCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.getDominantWindDirection
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeAverage
import com.pelvetro.weather_master_app.data.local.mapper.utils.dailyFromHourly
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeMax
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeMin
import kotlin.math.roundToInt

/**
 * Maps FMI's forecast and the nearest station's latest observation: hours and days from the
 * forecast (precipitation of snow symbols counted as snow, 1 mm of water as 1 cm), the current
 * conditions from the observation, gaps and the condition from the forecast hour.
 */
fun FmiWeather.toDomain(location: Location): Weather {
    // Wind arrives in m/s and is multiplied by 3.6 to get km/h, so 5 m/s becomes 18 km/h.
    val hourly = forecast.map { (time, values) ->
        val symbol = values["WeatherSymbol3"]?.roundToInt()
        // When the forecast has no precipitation value the amount is 0.0, so rain and snowfall are
        // never null.
        val amount = values["Precipitation1h"] ?: 0.0
        // The whole amount goes to a single field, snowfall for a snow symbol and rain otherwise,
        // so an hour never counts the same precipitation twice.
        val isSnow = FmiWeatherConditionMap.isSnow(symbol)
        WeatherHourly(
            temperature = values["Temperature"],
            windSpeed = values["WindSpeedMS"]?.times(3.6),
            windDirection = WindDirection.toWindDirectionFromDegrees(values["WindDirection"]?.roundToInt()),
            rain = if (isSnow) 0.0 else amount,
            snowfall = if (isSnow) amount else 0.0,
            uvIndex = null,
            weatherCondition = FmiWeatherConditionMap.getCondition(symbol),
            pressureMsl = values["Pressure"],
            visibility = values["Visibility"]?.roundToInt(),
            humidity = values["Humidity"],
            dewPoint = values["DewPoint"],
            time = time,
            precipitationProbability = values["PoP"]?.roundToInt()
        )
    }

    // getOrNull turns an index outside the list into null, and every field below then falls back
    // to the observation alone or to null.
    val forecastHour = hourly.getOrNull(hourly.map { it.time }.findHourlyIndexForTime())
    // Rows without t2m are skipped, so a late row that has only some parameters cannot hide an
    // earlier full reading; with no such row the map is empty and every field falls back to the
    // forecast hour.
    val observed = current.values.lastOrNull { it.containsKey("t2m") } ?: emptyMap()
    val temperature = observed["t2m"] ?: forecastHour?.temperature
    val humidity = observed["rh"] ?: forecastHour?.humidity
    // The observed 10-minute wind is also in m/s and goes through the same ×3.6 conversion as the
    // forecast wind.
    val windSpeed = observed["ws_10min"]?.times(3.6) ?: forecastHour?.windSpeed
    // Cloud cover has no forecast fallback, and 6 octas gives 6 × 12.5 = 75 %. The condition
    // always comes from the forecast hour. feelsLike gets m/s back from km/h, for example 18 / 3.6
    // = 5.
    val currentWeather = WeatherCurrent(
        temperature = temperature,
        humidity = humidity,
        windSpeed = windSpeed,
        windDirection = observed["wd_10min"]?.let { WindDirection.toWindDirectionFromDegrees(it.roundToInt()) }
            ?: forecastHour?.windDirection,
        pressureMsl = observed["p_sea"] ?: forecastHour?.pressureMsl,
        visibility = observed["vis"]?.roundToInt() ?: forecastHour?.visibility,
        // Cloud cover is observed in octas
        cloudCover = observed["n_man"]?.times(100.0 / 8),
        uvIndex = null,
        weatherCondition = forecastHour?.weatherCondition ?: WeatherCondition.NO_CONDITION_FOUND,
        feelsLike = computeApparentTemperature(temperature, humidity, windSpeed?.div(3.6)),
        dewPoint = observed["td"] ?: forecastHour?.dewPoint,
        lastUpdatedInMilli = System.currentTimeMillis()
    )

    // The days are aggregated only from the hours built above; the observations have no effect on
    // them.
    val daily = dailyFromHourly(hourly, location)

    return Weather(location = location, current = currentWeather, hourly = hourly, daily = daily)
}
