/*
 * Builds the domain Weather from an AEMET hourly and daily forecast pair. Each hourly day is
 * expanded into per-hour points in the location's zone and sorted. The points are then used three
 * ways: the one picked for now becomes the current conditions, every point becomes an hourly
 * entry, and the points grouped by local day feed each daily entry's totals and condition. Daily
 * entries follow the daily forecast's own day list. Their start times, sun timings and moon
 * timings are all derived from the same dates, so the lists line up by index.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.aemet

import com.google.gson.JsonElement
import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json.AemetDailyDayJson
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json.AemetHourlyDayJson
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json.AemetPeriodStringJson
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.model.AemetForecastJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.MoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.SunTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.sumOrZero
import java.time.LocalDate
import java.time.ZoneId
import kotlin.math.roundToInt

/**
 * Holds one parsed hour, timed at the top of the local hour in epoch milliseconds. Rain is never
 * null, while the other readings stay null when absent or unreadable.
 */
private data class AemetHourPoint(
    val time: Long,
    val condition: WeatherCondition,
    val temperature: Double?,
    val feelsLike: Double?,
    val humidity: Double?,
    val rain: Double,
    val snowfall: Double?,
    val precipitationProbability: Int?,
    val windDirection: WindDirection?,
    val windSpeed: Double?
)

/**
 * Maps AEMET's hourly forecast (about three local days) and daily one (seven) to the app's model.
 * AEMET sends no pressure, visibility or dew point; rain and snow totals of a day come from its
 * hours, so only the days the hourly forecast covers have them.
 */
fun AemetForecastJson.toDomain(location: Location): Weather {
    /**
     * The same zone turns hour times and day starts into epoch milliseconds. The per-day filter
     * below compares these two for equality.
     */
    val zone = safeZoneId(location.timezone)
    /**
     * Points are sorted ascending so the hourly list is in time order however the days arrive.
     */
    val points = hourly.prediccion?.dia.orEmpty().flatMap { it.toHourPoints(zone) }.sortedBy { it.time }
    /**
     * With no hour points there is nothing to pick as current, so the response counts as empty.
     */
    if (points.isEmpty()) throw AppException.EmptyResponseBody()
    /**
     * The index is found over the times alone and then read back from points, so both rely on the
     * same sorted order.
     */
    val now = points[points.map { it.time }.findHourlyIndexForTime()]
    val days = daily.prediccion?.dia.orEmpty()
    /**
     * Only the leading ISO date of each day is parsed, then taken at local midnight in the zone.
     */
    val starts = days.map { LocalDate.parse(it.fecha.take(10)).atStartOfDay(zone).toInstant().toEpochMilli() }
    /**
     * Timings are computed per start, so sun[i] and moon[i] must belong to days[i] for the
     * indexing below.
     */
    val sun = starts.getSunTimings(location.timezone, location.latitude, location.longitude)
    val moon = starts.getMoonTimings(location.timezone, location.latitude, location.longitude)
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
            weatherCondition = now.condition,
            feelsLike = now.feelsLike,
            dewPoint = null,
            lastUpdatedInMilli = System.currentTimeMillis()
        ),
        hourly = points.map { it.toHourly() },
        daily = days.mapIndexed { i, day ->
            val hours = points.filter { it.time.normalizeToDay(location.timezone) == starts[i] }
            // hours holds the points whose local day equals this day's start. It is empty for days
            // outside the hourly range.
            day.toDaily(hours, starts[i], sun[i], moon[i])
        }
    )
}

// Spanish compass labels: "O" (oeste) is west, so "SO" and "NO" are south- and north-west; "C" is calm.
private fun windDirection(text: String?): WindDirection? =
    WindDirection.toWindDirectionFromString(text?.replace('O', 'W'))

/**
 * The period must equal the hour string exactly, so "7" does not match "07". A null list or no
 * match gives null.
 */
private fun List<AemetPeriodStringJson>?.at(hour: String): String? = this?.find { it.periodo == hour }?.value

/** Whether a six-hour window such as "0107" (or "1901", past midnight) holds the hour. */
private fun String?.covers(hour: Int): Boolean {
    // For "1901", from is 19 and to is 1. A null or unparseable start covers no hour.
    val from = this?.take(2)?.toIntOrNull() ?: return false
    val to = drop(2).take(2).toIntOrNull() ?: return false
    // A window wraps past midnight when from is not below to. For "1901", hours 23 and 0 are in
    // but 1 is not, and for "0107", hours 1 to 6 are in. Equal bounds, such as "0000", cover every
    // hour.
    return if (from < to) hour in from until to else hour >= from || hour < to
}

// One point per hour with a temperature; "Ip" (a trace) and other non-numbers count as no rain.
private fun AemetHourlyDayJson.toHourPoints(zone: ZoneId): List<AemetHourPoint> {
    // Hours come only from the temperature series, so an hour with sky or rain values but no
    // temperature entry is dropped.
    val date = LocalDate.parse(fecha.take(10))
    return temperatura.orEmpty().mapNotNull { it.periodo }.mapNotNull { hour ->
        val h = hour.toIntOrNull() ?: return@mapNotNull null
        // This takes the first wind entry for this hour that has a speed, skipping entries without
        // one.
        val wind = vientoAndRachaMax?.find { it.periodo == hour && it.velocidad != null }
        // Only the first direction and speed strings are read. Snow is scaled by one tenth. The
        // probability comes from the six-hour window holding the hour, rounded to an integer.
        AemetHourPoint(
            time = date.atTime(h, 0).atZone(zone).toInstant().toEpochMilli(),
            condition = AemetWeatherConditionMap.getCondition(estadoCielo.at(hour)),
            temperature = temperatura.at(hour).toSafeDouble(),
            feelsLike = sensTermica.at(hour).toSafeDouble(),
            humidity = humedadRelativa.at(hour).toSafeDouble(),
            rain = precipitacion.at(hour).toSafeDouble() ?: 0.0,
            snowfall = nieve.at(hour).toSafeDouble()?.let { it / 10 },
            precipitationProbability = probPrecipitacion?.find { it.periodo.covers(h) }?.value
                .toSafeDouble()?.roundToInt(),
            windDirection = windDirection(wind?.direccion?.firstOrNull()),
            windSpeed = wind?.velocidad?.firstOrNull().toSafeDouble()
        )
    }
}

/**
 * Copies a point into the hourly model, with fields AEMET lacks set to null.
 */
private fun AemetHourPoint.toHourly() = WeatherHourly(
    temperature = temperature,
    windSpeed = windSpeed,
    windDirection = windDirection,
    rain = rain,
    snowfall = snowfall,
    uvIndex = null,
    weatherCondition = condition,
    pressureMsl = null,
    visibility = null,
    humidity = humidity,
    dewPoint = null,
    time = time,
    precipitationProbability = precipitationProbability
)

/**
 * Only JSON primitives are read, as strings, and then parsed. Objects, arrays and JSON null give
 * null.
 */
private fun JsonElement?.number(): Double? = this?.takeIf { it.isJsonPrimitive }?.asString.toSafeDouble()

/** The whole-day ("00-24") sky and wind stand for the day, else the first period that has them. */
private fun AemetDailyDayJson.toDaily(
    hours: List<AemetHourPoint>,
    start: Long,
    sun: SunTimings,
    moon: MoonTimings
): WeatherDaily {
    // Blank sky values are dropped first so an empty whole-day entry cannot hide a filled period.
    // An entry with no period counts as whole-day.
    val sky = estadoCielo.orEmpty().filter { !it.value.isNullOrBlank() }
        .let { skies -> skies.find { it.periodo == null || it.periodo == "00-24" } ?: skies.firstOrNull() }
    // Wind entries are not filtered, so the whole-day entry wins even if its speed is missing.
    val wind = viento.orEmpty().let { winds -> winds.find { it.periodo == null || it.periodo == "00-24" } ?: winds.firstOrNull() }
    // Snow sum is null when the day has no hours. The probability maximum is null when no period
    // parses. Humidity averages whichever of max and min exist: 80 and 60 give 70, one alone is
    // used as is, and none gives null.
    return WeatherDaily(
        temperatureMin = temperatura?.minima,
        temperatureMax = temperatura?.maxima,
        windSpeed = wind?.velocidad,
        windDirection = windDirection(wind?.direccion),
        rainSum = hours.map { it.rain }.sumOrZero(),
        snowfallSum = hours.takeIf { it.isNotEmpty() }?.map { it.snowfall }?.sumOrZero(),
        uvIndexMax = uvMax?.toDouble(),
        weatherCondition = computeDailyWeatherCondition(
            hours.map { it.condition },
            AemetWeatherConditionMap.getCondition(sky?.value)
        ),
        time = start,
        precipitationProbabilityMax = probPrecipitacion.orEmpty().mapNotNull { it.value.number() }.maxOrNull()?.roundToInt(),
        pressureMsl = null,
        visibility = null,
        humidity = listOfNotNull(humedadRelativa?.maxima, humedadRelativa?.minima).takeIf { it.isNotEmpty() }?.average(),
        dewPoint = null,
        sunrise = sun.sunrise,
        sunset = sun.sunset,
        moonrise = moon.moonrise,
        moonset = moon.moonset,
        moonPhase = moon.phase,
        dawn = sun.dawn,
        dusk = sun.dusk
    )
}
