/*
 * Builds the app's Weather from INMET's municipal forecast and a station's observations. Forecast
 * days may be split into morning, afternoon and night parts, each anchored at a local start hour.
 * partAt uses these parts to fill the condition of dry observed hours, to create future hours
 * after the last observation, and to supply the current weather when no reading is recent. Days
 * take their temperatures, wind and condition from the parts, and their rain only from observed
 * hours on the same local date. The current time is read once and used for every decision.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.inmet

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json.InmetDayJson
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json.InmetHourlyEntryJson
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.calculations.computeApparentTemperature
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

/**
 * Forecast dates use this day/month/year pattern, while observation dates are ISO and parsed with
 * the default parser.
 */
private val DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy")
/**
 * One hour in milliseconds, used for the 12-, 6- and 3-hour windows below.
 */
private const val HOUR = 3_600_000L

/** A part of a split day with the local hour it starts at: morning 6, afternoon 12, night 18. */
private class Part(val start: Long, val json: InmetDayJson)

/**
 * Only the parts that are present become Part objects, in the order 6, 12, 18. Because days are
 * sorted, the flattened list is in time order.
 */
private fun InmetDayJson.parts(date: LocalDate, location: Location): List<Part> =
    listOf(6 to manha, 12 to tarde, 18 to noite).mapNotNull { (hour, part) ->
        part?.let { Part(date.atTime(hour, 0).atZone(safeZoneId(location.timezone)).toInstant().toEpochMilli(), it) }
    }

/**
 * The condition comes from the part's or day's summary text.
 */
private fun InmetDayJson.condition() = InmetWeatherConditionMap.getCondition(resumo)

/**
 * The middle of a range, so 18 and 26 give 22.
 */
private fun mean(a: Double?, b: Double?): Double? = WeatherUtils.safeAverage(listOf(a, b))

/**
 * Hyphens are removed before the direction text is looked up.
 */
private fun String?.toWindDirection() = WindDirection.toWindDirectionFromString(this?.replace("-", ""))

// Rain rates: under 2.5 mm an hour is light, from 7.6 mm heavy.
private fun rainCondition(mm: Double): WeatherCondition = when {
    // 8.0 mm gives HEAVY_RAIN, 3.0 mm gives RAIN and 1.0 mm gives LIGHT_RAIN.
    mm >= 7.6 -> WeatherCondition.HEAVY_RAIN
    mm >= 2.5 -> WeatherCondition.RAIN
    else -> WeatherCondition.LIGHT_RAIN
}

/**
 * Observation times are read as UTC. The hour text is padded to four digits and its first two are
 * taken, so "900" becomes "0900" and then hour 9, and minutes are dropped. A bad date or hour
 * gives null and the entry is skipped.
 */
private fun InmetHourlyEntryJson.time(): Long? {
    val day = date?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: return null
    val hhmm = hour?.padStart(4, '0')?.take(2)?.toIntOrNull() ?: return null
    return day.atTime(LocalTime.of(hhmm, 0)).toInstant(ZoneOffset.UTC).toEpochMilli()
}

/**
 * The hours are the station's observations of today, then one entry per forecast part still to
 * come, standing for its first hour with the middle of its temperature and humidity range. The
 * days are the forecast's, a split day built from its parts; the day's rain is what the station
 * measured. The current weather is the last observation of the past three hours, else the part
 * now running.
 */
fun InmetWeatherBundle.toDomain(location: Location): Weather {
    // One clock reading is shared by the filter for future parts, the recency check and
    // lastUpdatedInMilli.
    val now = System.currentTimeMillis()
    val zone = safeZoneId(location.timezone)
    // Only the first municipality's map is used. Dates that fail the pattern are dropped, and the
    // rest are sorted by date.
    val days = forecast.values.firstOrNull().orEmpty().mapNotNull { (date, day) ->
        runCatching { LocalDate.parse(date, DATE) }.getOrNull()?.let { it to day }
    }.sortedBy { it.first }
    val parts = days.flatMap { (date, day) -> day.parts(date, location) }

    // The part running at a time: the last one started at or before it, for at most a night's
    // length; the hours before the first part take the first.
    fun partAt(time: Long): InmetDayJson? =
        (parts.lastOrNull { it.start <= time }?.takeIf { time < it.start + 12 * HOUR } ?: parts.firstOrNull { time < it.start })?.json

    // With no observations this list is empty and every hour comes from the forecast parts. For a
    // dry hour at 20:00 the night part, starting at 18:00, gives the condition because 20:00 is
    // less than 18:00 plus 12 hours.
    val observed = observations.orEmpty().mapNotNull { entry ->
        val time = entry.time() ?: return@mapNotNull null
        // Hours the station has not reported come without a temperature.
        val temperature = entry.temperature.toSafeDouble() ?: return@mapNotNull null
        // A missing rain value counts as 0.0. Any rain picks the condition from the rate; a dry
        // hour takes the running part's forecast condition.
        val rain = entry.rain.toSafeDouble() ?: 0.0
        WeatherHourly(
            temperature = temperature,
            windSpeed = entry.windSpeed.toSafeDouble()?.times(3.6),
            windDirection = WindDirection.toWindDirectionFromDegrees(entry.windDirection.toSafeDouble()?.roundToInt()),
            rain = rain,
            snowfall = null,
            uvIndex = null,
            weatherCondition = if (rain > 0) rainCondition(rain) else
                partAt(time)?.condition() ?: WeatherCondition.NO_CONDITION_FOUND,
            pressureMsl = null,
            visibility = null,
            humidity = entry.humidity.toSafeDouble(),
            dewPoint = entry.dewPoint.toSafeDouble(),
            time = time,
            precipitationProbability = null
        )
    }.sortedBy { it.time }

    // With no observations MIN_VALUE lets every part pass the first test.
    val lastObserved = observed.lastOrNull()?.time ?: Long.MIN_VALUE
    // A part is kept when it starts after the last observation and its first six hours have not
    // passed. At 13:00 the 12:00 part ends at 18:00 and is kept, while the 06:00 part ends at
    // 12:00 and is dropped.
    val ahead = parts.filter { it.start > lastObserved && it.start + 6 * HOUR > now }.map { part ->
        WeatherHourly(
            temperature = mean(part.json.tempMin, part.json.tempMax),
            windSpeed = null,
            windDirection = part.json.windDirection.toWindDirection(),
            rain = 0.0,
            snowfall = null,
            uvIndex = null,
            weatherCondition = part.json.condition(),
            pressureMsl = null,
            visibility = null,
            humidity = mean(part.json.humidityMin, part.json.humidityMax),
            dewPoint = null,
            time = part.start,
            precipitationProbability = null
        )
    }
    // The list stays in time order because every part in ahead starts after the last observed
    // hour.
    val hourly = observed + ahead

    // Local midnights, one per forecast day; the sun and moon lists are indexed the same way as
    // days.
    val dayStarts = days.map { (date, _) -> date.atStartOfDay(zone).toInstant().toEpochMilli() }
    val sunTimings = getSunTimings(dayStarts, location.timezone, location.latitude, location.longitude)
    val moonTimings = getMoonTimings(dayStarts, location.timezone, location.latitude, location.longitude)

    val daily = days.mapIndexed { index, (date, day) ->
        val pieces = listOfNotNull(day.manha, day.tarde, day.noite).ifEmpty { listOf(day) }
        val conditions = pieces.map { it.condition() }
        // Station rain on this local date; days with no observations sum an empty list.
        val observedRain = observed.filter {
            Instant.ofEpochMilli(it.time).atZone(zone).toLocalDate() == date
        }.map { it.rain }
        // A single piece gives its own condition. Several pieces are combined, with the
        // afternoon's condition as the fallback, or else the dominant one.
        WeatherDaily(
            temperatureMin = WeatherUtils.safeMin(pieces.map { it.tempMin }),
            temperatureMax = WeatherUtils.safeMax(pieces.map { it.tempMax }),
            windSpeed = null,
            windDirection = WeatherUtils.getDominantWindDirection(pieces.map { it.windDirection.toWindDirection() }),
            rainSum = WeatherUtils.sumOrZero(observedRain),
            snowfallSum = null,
            uvIndexMax = null,
            weatherCondition = if (pieces.size == 1) conditions.first() else computeDailyWeatherCondition(
                conditions,
                day.tarde?.condition() ?: WeatherUtils.getDominantCondition(conditions)
                ?: WeatherCondition.NO_CONDITION_FOUND
            ),
            time = dayStarts[index],
            precipitationProbabilityMax = null,
            pressureMsl = null,
            visibility = null,
            humidity = WeatherUtils.safeAverage(pieces.map { mean(it.humidityMin, it.humidityMax) }),
            dewPoint = null,
            sunrise = sunTimings[index].sunrise,
            sunset = sunTimings[index].sunset,
            moonrise = moonTimings[index].moonrise,
            moonset = moonTimings[index].moonset,
            moonPhase = moonTimings[index].phase,
            dawn = sunTimings[index].dawn,
            dusk = sunTimings[index].dusk
        )
    }

    // The last observation is used only when it is at most 3 hours old: at 14:30 a 12:00 reading
    // is used, but an 11:00 reading is not, and the running part takes over.
    val reading = observed.lastOrNull()?.takeIf { now - it.time <= 3 * HOUR }
    val part = partAt(now)
    // The reading's km/h is turned back into m/s for the apparent temperature; with no reading,
    // windMs is null.
    val windMs = reading?.windSpeed?.div(3.6)
    // Without a reading, temperature and humidity are the midpoints of the running part's ranges.
    val temperature = reading?.temperature ?: mean(part?.tempMin, part?.tempMax)
    val humidity = reading?.humidity ?: mean(part?.humidityMin, part?.humidityMax)
    val current = WeatherCurrent(
        temperature = temperature,
        humidity = humidity,
        windSpeed = reading?.windSpeed,
        windDirection = reading?.windDirection ?: part?.windDirection.toWindDirection(),
        pressureMsl = null,
        visibility = null,
        cloudCover = null,
        uvIndex = null,
        weatherCondition = reading?.weatherCondition ?: part?.condition() ?: WeatherCondition.NO_CONDITION_FOUND,
        feelsLike = computeApparentTemperature(temperature, humidity, windMs),
        dewPoint = reading?.dewPoint,
        lastUpdatedInMilli = now
    )

    return Weather(location = location, current = current, hourly = hourly, daily = daily)
}
