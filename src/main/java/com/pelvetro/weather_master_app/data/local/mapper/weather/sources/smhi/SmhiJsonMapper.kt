/*
 * Maps an SMHI forecast to the app's Weather. Each time step becomes one hourly entry in the same
 * order as timeSeries, which lets the step for now be found on the converted times and then read
 * back from the raw series by the same index. Daily entries are built by dailyFromHourly from
 * those hourly entries.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.smhi

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.json.SmhiForecastJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.iso8601TimestampToMilliseconds
import com.pelvetro.weather_master_app.core.utils.weather.calculations.computeApparentTemperature
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.data.local.mapper.utils.dailyFromHourly
import kotlin.math.roundToInt

/**
 * Maps an SMHI forecast to the domain model. A step's precipitation is split into rain and snow
 * by its frozen part (1 mm of frozen water taken as 1 cm of snow); days aggregate the steps of each
 * local day, the longer later steps included.
 */
fun SmhiForecastJson.toDomain(location: Location): Weather {
    val hourly = timeSeries.map { step ->
        val data = step.data
        val amount = data.precipitationAmountMean ?: 0.0
        // The frozen part is a percentage clamped to 0–100 and turned into a share, e.g. 2.0 mm
        // with 25 frozen gives 1.5 mm of rain and 0.5 of snowfall.
        val frozen = (data.precipitationFrozenPart ?: 0.0).coerceIn(0.0, 100.0) / 100
        // Wind in m/s times 3.6 gives km/h, e.g. 5 becomes 18; visibility in km times 1000 becomes
        // whole metres.
        WeatherHourly(
            temperature = data.airTemperature,
            windSpeed = data.windSpeed?.times(3.6),
            windDirection = WindDirection.toWindDirectionFromDegrees(data.windFromDirection?.roundToInt()),
            rain = amount * (1 - frozen),
            snowfall = amount * frozen,
            uvIndex = null,
            weatherCondition = SmhiWeatherConditionMap.getCondition(data.symbolCode),
            pressureMsl = data.pressureMsl,
            visibility = data.visibility?.times(1000)?.roundToInt(),
            humidity = data.relativeHumidity,
            dewPoint = null,
            time = iso8601TimestampToMilliseconds(step.time),
            precipitationProbability = data.probabilityOfPrecipitation?.roundToInt()
        )
    }

    // The index fits timeSeries because hourly maps it one to one; the raw data is reused so the
    // current block can read cloud cover, which hourly entries do not carry.
    val now = timeSeries[hourly.map { it.time }.findHourlyIndexForTime()].data
    // The apparent temperature gets the raw wind speed in m/s, not the km/h value above; cloud
    // cover of 4 gives 50.
    val current = WeatherCurrent(
        temperature = now.airTemperature,
        humidity = now.relativeHumidity,
        windSpeed = now.windSpeed?.times(3.6),
        windDirection = WindDirection.toWindDirectionFromDegrees(now.windFromDirection?.roundToInt()),
        pressureMsl = now.pressureMsl,
        visibility = now.visibility?.times(1000)?.roundToInt(),
        // Cloud cover comes in octas
        cloudCover = now.cloudAreaFraction?.times(100.0 / 8),
        uvIndex = null,
        weatherCondition = SmhiWeatherConditionMap.getCondition(now.symbolCode),
        feelsLike = computeApparentTemperature(now.airTemperature, now.relativeHumidity, now.windSpeed),
        dewPoint = null,
        lastUpdatedInMilli = System.currentTimeMillis()
    )

    val daily = dailyFromHourly(hourly, location)

    return Weather(location = location, current = current, hourly = hourly, daily = daily)
}
