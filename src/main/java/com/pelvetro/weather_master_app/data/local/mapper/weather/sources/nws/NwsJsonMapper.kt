/*
 * Maps National Weather Service data to the app's model: grid point lookups to and from their
 * stored form, and a bundle of grid data, hourly periods, 12-hour periods and a station
 * observation to a Weather. The grid's precipitation, snow and visibility series are first spread
 * into maps keyed by the start of each hour, so hourly periods and days can look them up by
 * timestamp. The current block prefers the observation and falls back field by field to the hour
 * running now. Days group the 12-hour periods by local day start, and that grouping's key order
 * drives the sun and moon lists, so index i matches the same day everywhere.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.nws

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.nws.NwsGridPoints
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsForecastPeriodJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsGridPointsJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.bundle.NwsWeatherJsonBundle
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.iso8601TimestampToMilliseconds
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.calculations.computeApparentTemperature
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.data.local.entity.weather.nws.NwsGridPointsEntity
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.getDominantCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeAverage
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeMax
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeMin
import java.time.Duration
import kotlin.math.roundToInt

/**
 * One hour in milliseconds; hourly keys step by this value from a slot's start.
 */
private const val HOUR_IN_MILLIS = 60 * 60 * 1000L
/**
 * Miles per hour to km/h factor, e.g. 10 mph gives 16.09344 km/h.
 */
private const val MPH_TO_KMH = 1.609344

/**
 * Copies the office and grid coordinates from the points response and attaches the station
 * identifier, which may be null here.
 */
fun toDomain(json: NwsGridPointsJson, location: Location, stationIdentifier: String?): NwsGridPoints =
    NwsGridPoints(
        officeId = json.points.officeId,
        gridX = json.points.gridX,
        gridY = json.points.gridY,
        stationIdentifier = stationIdentifier
    )

/**
 * Rebuilds the domain grid point from a stored row, in constructor order: office, x, y, station.
 */
fun toDomain(entity: NwsGridPointsEntity): NwsGridPoints =
    NwsGridPoints(entity.officeId, entity.gridX, entity.gridY, entity.stationIdentifier)

/**
 * Grid points are only stored once a station is found for them.
 */
fun toEntity(gridPoints: NwsGridPoints, location: Location): NwsGridPointsEntity = NwsGridPointsEntity(
    locationId = location.id,
    officeId = gridPoints.officeId,
    gridX = gridPoints.gridX,
    gridY = gridPoints.gridY,
    stationIdentifier = checkNotNull(gridPoints.stationIdentifier),
    lastUpdatedMilli = System.currentTimeMillis()
)

/**
 * A grid series spread over the hours it covers ("start/PT6H"): amounts (precipitation, snow) are
 * shared evenly between the hours, states (visibility) hold for each of them.
 */
private fun hourlySeries(slots: List<Pair<String, Double?>>?, isAmount: Boolean): Map<Long, Double> {
    // Keys are hour starts in epoch milliseconds; a later slot covering the same hour overwrites
    // the earlier value.
    val series = mutableMapOf<Long, Double>()
    slots.orEmpty().forEach { (validTime, value) ->
        if (value == null) return@forEach
        val start = iso8601TimestampToMilliseconds(validTime.substringBefore('/'))
        // The duration is the text after '/', or one hour when there is none; durations under an
        // hour round down to 0 and are raised to 1, so every slot fills at least its starting
        // hour.
        val hours = Duration.parse(validTime.substringAfter('/', "PT1H")).toHours().coerceAtLeast(1)
        for (h in 0 until hours) {
            // E.g. a six-hour slot of 3.0 as an amount puts 0.5 into each of its six hours, while
            // as a state it puts 3.0 into each.
            series[start + h * HOUR_IN_MILLIS] = if (isAmount) value / hours else value
        }
    }
    return series
}

/**
 * Converts only when the unit is "F", e.g. 50 becomes (50 − 32) × 5 / 9 = 10; any other unit is
 * returned as given.
 */
private fun NwsForecastPeriodJson.temperatureCelsius(): Double? =
    if (temperatureUnit == "F") temperature?.let { (it - 32) * 5 / 9 } else temperature

/** The highest speed in "10 km/h" or "5 to 10 mph", in km/h. */
private fun NwsForecastPeriodJson.windSpeedKmh(): Double? {
    val speed = windSpeed ?: return null
    // Takes every number in the text and keeps the largest, e.g. "5 to 10 mph" yields 10, which
    // the next line turns into 16.09 km/h; text without digits gives null.
    val highest = Regex("""\d+(\.\d+)?""").findAll(speed).map { it.value.toDouble() }.maxOrNull() ?: return null
    return if (speed.contains("mph")) highest * MPH_TO_KMH else highest
}

/**
 * Hours come from the hourly periods, with rain, snow (mm to cm) and visibility from the grid;
 * the current conditions from the station's observation, gaps filled from the current hour; days
 * from the 12-hour periods, with the grid's highs and lows (each on the local day its slot starts).
 */
fun toDomain(bundle: NwsWeatherJsonBundle, location: Location): Weather {
    val grid = bundle.gridData.properties
    // Precipitation and snow are amounts, split over the hours of each slot; visibility is a
    // state, repeated in each hour.
    val rain = hourlySeries(grid.quantitativePrecipitation?.values?.map { it.validTime to it.value }, true)
    val snow = hourlySeries(grid.snowfallAmount?.values?.map { it.validTime to it.value }, true)
    val visibility = hourlySeries(grid.visibility?.values?.map { it.validTime to it.value }, false)

    // Each hourly period looks up the grid maps by its exact start millisecond, so a period gets
    // grid data only when its start equals a key built by hourlySeries. Rain defaults to 0 when
    // missing while snowfall and visibility stay null; snowfall is divided by 10, e.g. 25 mm
    // becomes 2.5 cm.
    val hourly = bundle.hourly.properties.periods.map { period ->
        val time = iso8601TimestampToMilliseconds(period.startTime)
        WeatherHourly(
            temperature = period.temperatureCelsius(),
            windSpeed = period.windSpeedKmh(),
            windDirection = WindDirection.toWindDirectionFromString(period.windDirection),
            rain = rain[time] ?: 0.0,
            snowfall = snow[time]?.div(10),
            uvIndex = null,
            weatherCondition = NwsWeatherConditionMap.getCondition(period.icon),
            pressureMsl = null,
            visibility = visibility[time]?.roundToInt(),
            humidity = period.relativeHumidity?.value,
            dewPoint = period.dewpoint?.value,
            time = time,
            precipitationProbability = period.probabilityOfPrecipitation?.value?.roundToInt()
        )
    }

    val observation = bundle.current.properties
    // Finds the hour covering now; getOrNull gives null when the index is outside the list, and
    // every hourly fallback below then gives null.
    val currentHour = hourly.getOrNull(hourly.map { it.time }.findHourlyIndexForTime())
    // Each observed value wins when present; otherwise the current hour's forecast value is used.
    val temperature = observation.temperature?.value ?: currentHour?.temperature
    val humidity = observation.relativeHumidity?.value ?: currentHour?.humidity
    val windSpeed = observation.windSpeed?.value ?: currentHour?.windSpeed
    val observedCondition = NwsWeatherConditionMap.getCondition(observation.icon)
    // Sea-level pressure is preferred over station pressure, and either is divided by 100, from
    // pascals to hectopascals, e.g. 101325 becomes 1013.25. The observed condition is used unless
    // it maps to NO_CONDITION_FOUND. Feels-like takes the heat index, then the wind chill, and
    // only then computes one, with the wind speed divided by 3.6 as from km/h to m/s.
    val current = WeatherCurrent(
        temperature = temperature,
        humidity = humidity,
        windSpeed = windSpeed,
        windDirection = observation.windDirection?.value?.let { WindDirection.toWindDirectionFromDegrees(it.roundToInt()) }
            ?: currentHour?.windDirection,
        pressureMsl = (observation.seaLevelPressure?.value ?: observation.barometricPressure?.value)?.div(100),
        visibility = observation.visibility?.value?.roundToInt() ?: currentHour?.visibility,
        cloudCover = null,
        uvIndex = null,
        weatherCondition = if (observedCondition != WeatherCondition.NO_CONDITION_FOUND) observedCondition
        else currentHour?.weatherCondition ?: WeatherCondition.NO_CONDITION_FOUND,
        feelsLike = observation.heatIndex?.value ?: observation.windChill?.value
        ?: computeApparentTemperature(temperature, humidity, windSpeed?.div(3.6)),
        dewPoint = observation.dewpoint?.value ?: currentHour?.dewPoint,
        lastUpdatedInMilli = System.currentTimeMillis()
    )

    // Grid highs and lows are keyed by the local day their slot starts on; slots without a value
    // are skipped, and when two slots start on the same day the later one wins in toMap.
    val highs = grid.maxTemperature?.values.orEmpty().mapNotNull { slot ->
        slot.value?.let { normalizeToDay(iso8601TimestampToMilliseconds(slot.validTime.substringBefore('/')), location.timezone) to it }
    }.toMap()
    val lows = grid.minTemperature?.values.orEmpty().mapNotNull { slot ->
        slot.value?.let { normalizeToDay(iso8601TimestampToMilliseconds(slot.validTime.substringBefore('/')), location.timezone) to it }
    }.toMap()

    // groupBy keeps days in the order they first appear, and every group holds at least one
    // period, so first() below always finds one.
    val days = bundle.weather.properties.periods.groupBy {
        normalizeToDay(iso8601TimestampToMilliseconds(it.startTime), location.timezone)
    }
    // The key list is in the same order as days.entries, which lets sun[i] and moon[i] be read by
    // the index of mapIndexed.
    val sun = getSunTimings(days.keys.toList(), location.timezone, location.latitude, location.longitude)
    val moon = getMoonTimings(days.keys.toList(), location.timezone, location.latitude, location.longitude)

    val daily = days.entries.mapIndexed { i, (day, periods) ->
        val hours = hourly.filter { normalizeToDay(it.time, location.timezone) == day }
        // The daytime period gives the day's wind direction and main condition; a day with only a
        // night period uses that one.
        val dayPeriod = periods.firstOrNull { it.isDaytime } ?: periods.first()
        val periodConditions = periods.map { NwsWeatherConditionMap.getCondition(it.icon) }
        // Without a grid high or low, the minimum comes from night periods and the maximum from
        // daytime ones, in Celsius. Rain and snow sum every grid hour on this local day, snow
        // again divided by 10 into cm. The condition passed along with the hours is the daytime
        // icon's, else the dominant one among the day's periods, else NO_CONDITION_FOUND.
        WeatherDaily(
            temperatureMin = lows[day] ?: periods.filter { !it.isDaytime }.map { it.temperatureCelsius() }.safeMin(),
            temperatureMax = highs[day] ?: periods.filter { it.isDaytime }.map { it.temperatureCelsius() }.safeMax(),
            windSpeed = periods.map { it.windSpeedKmh() }.safeMax(),
            windDirection = WindDirection.toWindDirectionFromString(dayPeriod.windDirection),
            rainSum = rain.filterKeys { normalizeToDay(it, location.timezone) == day }.values.sum(),
            snowfallSum = snow.filterKeys { normalizeToDay(it, location.timezone) == day }.values.sum() / 10,
            uvIndexMax = null,
            weatherCondition = computeDailyWeatherCondition(
                hours.map { it.weatherCondition },
                NwsWeatherConditionMap.getCondition(dayPeriod.icon).takeIf { it != WeatherCondition.NO_CONDITION_FOUND }
                    ?: periodConditions.getDominantCondition() ?: WeatherCondition.NO_CONDITION_FOUND
            ),
            time = day,
            precipitationProbabilityMax = periods.mapNotNull { it.probabilityOfPrecipitation?.value }.maxOrNull()?.roundToInt(),
            pressureMsl = null,
            visibility = hours.map { it.visibility }.safeAverage()?.roundToInt(),
            humidity = hours.map { it.humidity }.safeAverage(),
            dewPoint = hours.map { it.dewPoint }.safeAverage(),
            sunrise = sun[i].sunrise,
            sunset = sun[i].sunset,
            moonrise = moon[i].moonrise,
            moonset = moon[i].moonset,
            moonPhase = moon[i].phase,
            dawn = sun[i].dawn,
            dusk = sun[i].dusk
        )
    }

    return Weather(location = location, current = current, hourly = hourly, daily = daily)
}
