/*
 * Converts a bundle of two CWA town datasets into the app's Weather model. The three-day dataset
 * becomes the hourly list, one entry per start time of its temperature element, with every other
 * element looked up at that time through valueAt. The weekly dataset's weather periods are grouped
 * into CwaDayBlock values, one per local day. The hourly entry at the index findHourlyIndexForTime
 * picks serves as current conditions. A missing town in either dataset, or no hourly entries,
 * throws AppException.EmptyResponseBody.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.cwa

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json.CwaDatasetJson
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json.CwaLocationJson
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json.CwaTimeEntryJson
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.model.CwaForecastBundle
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.iso8601TimestampToMilliseconds
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeAverage
import kotlin.math.roundToInt

/**
 * One local day of the weekly dataset, reduced from its periods. startTime is the start of that
 * day in the location's timezone and is the key that matches hourly entries and sun and moon
 * timings to it.
 */
private data class CwaDayBlock(
    val startTime: Long,
    val condition: WeatherCondition,
    val temperatureMax: Double?,
    val temperatureMin: Double?,
    val humidity: Double?,
    val dewPoint: Double?,
    val windDirection: WindDirection?,
    val windSpeed: Double?,
    val precipitationProbability: Int?,
    val uvIndex: Double?
)

/**
 * Converts m/s to km/h, so 5 m/s becomes 18 km/h.
 */
private const val MS_TO_KMH = 3.6

/**
 * Maps the town's three-day dataset (hours; weather and rain chance in three-hour periods) and its
 * weekly dataset (twelve-hour periods, grouped into days) to the app's model. CWA sends no rain
 * amounts, pressure or visibility; wind comes in m/s.
 */
fun CwaForecastBundle.toDomain(location: Location): Weather {
    val town = shortRange.town() ?: throw AppException.EmptyResponseBody()
    val hourly = town.toHourly()
    // Checked before indexing, since indexing an empty list throws.
    if (hourly.isEmpty()) throw AppException.EmptyResponseBody()
    val now = hourly[hourly.map { it.time }.findHourlyIndexForTime()]
    // The weekly dataset is required as well, so a bundle with only short-range data still fails.
    val days = (weekly.town() ?: throw AppException.EmptyResponseBody()).toDayBlocks(location.timezone)
    // sun[i] and moon[i] are read alongside days[i] below, so they must hold one timing per day
    // start in the same order.
    val sun = days.map { it.startTime }.getSunTimings(location.timezone, location.latitude, location.longitude)
    val moon = days.map { it.startTime }.getMoonTimings(location.timezone, location.latitude, location.longitude)
    // Feels-like temperature is not stored on WeatherHourly, so it is looked up again from the
    // town at the current entry's time.
    return Weather(
        location = location,
        current = WeatherCurrent(
            temperature = now.temperature,
            humidity = now.humidity,
            windSpeed = now.windSpeed,
            windDirection = now.windDirection,
            pressureMsl = null,
            visibility = null,
            cloudCover = null,
            uvIndex = null,
            weatherCondition = now.weatherCondition,
            feelsLike = town.valueAt("體感溫度", "ApparentTemperature", now.time).toSafeDouble(),
            dewPoint = now.dewPoint,
            lastUpdatedInMilli = System.currentTimeMillis()
        ),
        hourly = hourly,
        daily = days.mapIndexed { i, day ->
            val hours = hourly.filter { it.time.normalizeToDay(location.timezone) == day.startTime }
            // Days past the three-day range have no hourly entries. For them hours is empty, and
            // computeDailyWeatherCondition gets only the weekly block's condition besides an empty
            // list. Matching works because both sides are normalized with the same timezone.
            WeatherDaily(
                temperatureMin = day.temperatureMin,
                temperatureMax = day.temperatureMax,
                windSpeed = day.windSpeed,
                windDirection = day.windDirection,
                rainSum = 0.0,
                snowfallSum = null,
                uvIndexMax = day.uvIndex,
                weatherCondition = computeDailyWeatherCondition(hours.map { it.weatherCondition }, day.condition),
                time = day.startTime,
                precipitationProbabilityMax = day.precipitationProbability,
                pressureMsl = null,
                visibility = null,
                humidity = day.humidity,
                dewPoint = day.dewPoint,
                sunrise = sun[i].sunrise,
                sunset = sun[i].sunset,
                moonrise = moon[i].moonrise,
                moonset = moon[i].moonset,
                moonPhase = moon[i].phase,
                dawn = sun[i].dawn,
                dusk = sun[i].dusk
            )
        }
    )
}

// Both requests name one town, so the answer's first location is it.
private fun CwaDatasetJson.town(): CwaLocationJson? =
    records?.Locations?.firstOrNull()?.Location?.firstOrNull()

/**
 * An absent element, or a location without WeatherElement, yields an empty list, so every valueAt
 * lookup on it returns null.
 */
private fun CwaLocationJson.entries(element: String): List<CwaTimeEntryJson> =
    WeatherElement?.find { it.ElementName == element }?.Time.orEmpty()

/**
 * DataTime is preferred over StartTime. An entry with neither has no start, and every caller skips
 * it.
 */
private val CwaTimeEntryJson.start: Long?
    get() = (DataTime ?: StartTime)?.let { iso8601TimestampToMilliseconds(it) }

/** The element's value at time: the entry at that hour, or the one whose period holds it. */
private fun CwaLocationJson.valueAt(element: String, key: String, time: Long): String? =
    entries(element).firstOrNull { entry ->
        val start = entry.start ?: return@firstOrNull false
        val end = entry.EndTime?.let { iso8601TimestampToMilliseconds(it) }
        // Entries without an end match only their exact instant. Periods match the half-open
        // range: one from 06:00 to 09:00 covers 06:00, 07:00 and 08:00 but not 09:00, which
        // belongs to the next period. The first matching entry wins, and its value is the first
        // non-null one under key.
        if (end == null) start == time else time in start until end
    }?.ElementValue?.firstNotNullOfOrNull { it[key] }

/** "偏北風" (northerly), "東北風" (north-easterly) and so on; anything else is unknown. */
private fun windDirection(text: String?): WindDirection? =
    when (text?.removePrefix("偏")?.removeSuffix("風")) {
        "北" -> WindDirection.N
        "東北" -> WindDirection.NE
        "東" -> WindDirection.E
        "東南" -> WindDirection.SE
        "南" -> WindDirection.S
        "西南" -> WindDirection.SW
        "西" -> WindDirection.W
        "西北" -> WindDirection.NW
        else -> null
    }

/**
 * Start times are sorted, so hourly comes out in time order. Any element with no entry covering an
 * hour leaves that field null.
 */
private fun CwaLocationJson.toHourly(): List<WeatherHourly> =
    entries("溫度").mapNotNull { it.start }.sorted().map { time ->
        WeatherHourly(
            temperature = valueAt("溫度", "Temperature", time).toSafeDouble(),
            windSpeed = valueAt("風速", "WindSpeed", time).toSafeDouble()?.let { it * MS_TO_KMH },
            windDirection = windDirection(valueAt("風向", "WindDirection", time)),
            rain = 0.0,
            snowfall = null,
            uvIndex = null,
            weatherCondition = CwaWeatherConditionMap.getCondition(valueAt("天氣現象", "WeatherCode", time)),
            pressureMsl = null,
            visibility = null,
            humidity = valueAt("相對濕度", "RelativeHumidity", time).toSafeDouble(),
            dewPoint = valueAt("露點溫度", "DewPoint", time).toSafeDouble(),
            time = time,
            precipitationProbability = valueAt("3小時降雨機率", "ProbabilityOfPrecipitation", time)
                .toSafeDouble()?.roundToInt()
        )
    }

/**
 * The weekly periods grouped by the local day they start on; the first period of a day (its
 * daytime one when it has two) gives the condition and the wind direction.
 */
private fun CwaLocationJson.toDayBlocks(timezone: String): List<CwaDayBlock> =
    entries("天氣現象").mapNotNull { it.start }.sorted()
        .groupBy { it.normalizeToDay(timezone) }
        .map { (day, periods) ->
            fun values(element: String, key: String) =
                periods.mapNotNull { valueAt(element, key, it).toSafeDouble() }
            // Periods are sorted before grouping, so periods.first() is the day's earliest. Values
            // that are missing or unparsable in a period are dropped, so maxOrNull and minOrNull
            // give null on a day with none. Example: periods with max temperatures 28 and 24 and
            // rain chances 30 and 60 give temperatureMax 28 and precipitationProbability 60.
            CwaDayBlock(
                startTime = day,
                condition = CwaWeatherConditionMap.getCondition(valueAt("天氣現象", "WeatherCode", periods.first())),
                temperatureMax = values("最高溫度", "MaxTemperature").maxOrNull(),
                temperatureMin = values("最低溫度", "MinTemperature").minOrNull(),
                humidity = values("平均相對濕度", "RelativeHumidity").safeAverage(),
                dewPoint = values("平均露點溫度", "DewPoint").safeAverage(),
                windDirection = windDirection(valueAt("風向", "WindDirection", periods.first())),
                windSpeed = values("風速", "WindSpeed").maxOrNull()?.let { it * MS_TO_KMH },
                precipitationProbability = values("12小時降雨機率", "ProbabilityOfPrecipitation").maxOrNull()?.roundToInt(),
                uvIndex = values("紫外線指數", "UVIndex").maxOrNull()
            )
        }
