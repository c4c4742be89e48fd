/*
 * Converts a KMI forecast JSON into the domain Weather for one location. Hourly entries carry only
 * an hour, so their timestamps are rebuilt from today's date in the location's zone, and the entry
 * that findHourlyIndexForTime picks for the current time supplies the current conditions. The
 * daily list has its "Tonight" entry merged into one period "1" day. Each daily time is the
 * observation timestamp plus the day's index, and these times drive the sun and moon calculations,
 * whose results are matched back to days by index.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.kmi

import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.json.KmiDayJson
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.json.KmiHourJson
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.json.KmiWeatherJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

// Hourly entries only carry the hour; a set dateShow marks the start of the next day.
private fun getFixedHourlyTimings(data: List<KmiHourJson>, zoneId: String): List<Long> {
    // The first entry is always placed on today's date, even if its dateShow is set, because the
    // index > 0 check skips it.
    var currentDate = LocalDate.now(safeZoneId(zoneId))
    return data.mapIndexed { index, hour ->

        if (index > 0 && hour.dateShow != null) {
            // Example: hours 22, 23, then 0 with dateShow set; the 0 entry and every entry after
            // it land on the next day.
            currentDate = currentDate.plusDays(1)
        }

        // The hour must parse as a number, or !! throws; toInt then drops any fraction, and
        // LocalTime.of only accepts 0 to 23.
        val hourInt = hour.hour.toSafeDouble()!!

        val localDateTime = LocalDateTime.of(currentDate, LocalTime.of(hourInt.toInt(), 0))

        // The wall-clock time is read in the location's zone and written as a UTC instant; for
        // example, 14:00 in a UTC+2 zone becomes 12:00Z.
        val finalReturn = localDateTime
            .atZone(safeZoneId(zoneId))
            .withZoneSameInstant(ZoneOffset.UTC)
            .format(DateTimeFormatter.ISO_INSTANT)

        DateTimeExtensions.iso8601TimestampToMilliseconds(finalReturn)
    }
}

fun KmiWeatherJson.toDomain(location: Location): Weather {
    val resolvedTime = location.timezone.getCurrentTimeFor()

    val hourlyTimings = getFixedHourlyTimings(forecast.hourly, location.timezone)

    val currentIndex = findHourlyIndexForTime(hourlyTimings, resolvedTime)
    val currentHour = forecast.hourly[currentIndex]

    // Holds the observation time as a LocalDateTime with its offset dropped; every daily timestamp
    // is built from it.
    val updatedAtMillis = OffsetDateTime.parse(this.obs.timestamp).toLocalDateTime()

    val formatedDailyJson = mutableListOf<KmiDayJson>()
    // This is the first daily entry whatever its name, while findTonight is only checked for null.
    val tonightFirstItem: KmiDayJson? = forecast.daily.getOrNull(0)
    val findTonight: KmiDayJson? = forecast.daily.find { tonight ->
        tonight.dayName?.en == "Tonight"
    }

    // The "Tonight" entry is merged with the first entry into a single period "1" day.
    forecast.daily.forEach { item ->
        if (item.period == "1" && findTonight != null) return@forEach
        // When a "Tonight" entry exists, every period "1" entry is skipped and the merged entry
        // takes its place. The merge takes tempMin and ww2 from Tonight, and tempMax, ww1 and
        // dayName from the first entry. It keeps the larger precipChance and sums the quantities,
        // so "1.5" and "2" give "3.5". Missing or unparseable values count as 0.
        when {
            item.dayName?.en == "Tonight" && tonightFirstItem != null -> {
                formatedDailyJson.add(
                    KmiDayJson(
                        period = "1",
                        tempMin = item.tempMin,
                        tempMax = tonightFirstItem.tempMax,
                        ww1 = tonightFirstItem.let { it.ww1 },
                        ww2 = item.ww1,
                        windDirectionText = item.windDirectionText,
                        wind = item.wind,
                        precipChance = listOf(
                            item.precipChance ?: 0.0,
                            tonightFirstItem.precipChance ?: 0.0
                        ).max(),
                        precipQuantity = ((item.precipQuantity.toSafeDouble() ?: 0.0) + (tonightFirstItem.precipQuantity.toSafeDouble() ?: 0.0)).toString(),
                        dayName = tonightFirstItem.dayName
                    )
                )
            }

            else -> formatedDailyJson.add(item)
        }
    }

    // There is one UTC millisecond time per merged day. An observation at 09:30 gives 09:30 local
    // time on each following day.
    val dailyTimings =
        formatedDailyJson.indices.map { index ->
            DateTimeExtensions.iso8601TimestampToMilliseconds(
                updatedAtMillis.plusDays(index.toLong())
                    .atZone(safeZoneId(location.timezone))
                    .withZoneSameInstant(ZoneOffset.UTC)
                    .format(DateTimeFormatter.ISO_INSTANT)
            )
        }

    // The sun and moon results are read by index with getOrNull further down, so if a list is
    // shorter than the days, the later days get null or UNKNOWN.
    val sunTimings = getSunTimings(
        dailyTimings, location.timezone, location.latitude, location.longitude
    )

    val moonTimings = getMoonTimings(
        dailyTimings, location.timezone, location.latitude, location.longitude
    )

    // The observed temperature is used first, and the chosen hourly entry fills the gaps. Fields
    // KMI does not supply stay null. The update time comes from the device clock, not from the
    // observation timestamp.
    val current = WeatherCurrent(
        temperature = this.obs.temp ?: currentHour.temp,
        feelsLike = null,
        windSpeed = currentHour.windSpeedKm,
        windDirection = WindDirection.toWindDirectionFromString(currentHour.windDirectionText.en),
        pressureMsl = currentHour.pressure,
        cloudCover = null,
        dewPoint = null,
        uvIndex = this.module.find { it.type == "uv" }?.data?.levelValue,
        weatherCondition = KmiWeatherConditionMap.getCondition(currentHour.ww?.toInt()),
        humidity = null,
        visibility = null,
        lastUpdatedInMilli = System.currentTimeMillis()
    )


    // hourlyTimings was built from this same list, so it has one entry per hour and
    // hourlyTimings[index] always exists. A precipChance that cannot be parsed becomes null.
    val hourly = forecast.hourly.mapIndexed { index, hour ->
        WeatherHourly(
            temperature = hour.temp,
            windSpeed = hour.windSpeedKm,
            windDirection = WindDirection.toWindDirectionFromString(hour.windDirectionText.en),
            rain = hour.precipQuantity ?: 0.0,
            snowfall = null,
            humidity = null,
            pressureMsl = hour.pressure,
            uvIndex = null,
            dewPoint = null,
            visibility = null,
            weatherCondition = KmiWeatherConditionMap.getCondition(hour.ww?.toInt()),
            time = hourlyTimings[index],
            precipitationProbability = hour.precipChance.toSafeDouble()?.roundToInt()
        )

    }

    // Rebuilds the same instant as dailyTimings[index].
    val daily = formatedDailyJson.mapIndexed { index, day ->
        val time = updatedAtMillis.plusDays(index.toLong())
            .atZone(safeZoneId(location.timezone))
            .withZoneSameInstant(ZoneOffset.UTC)
            .format(DateTimeFormatter.ISO_INSTANT)

        // The condition comes from twelve copies of ww1's mapped condition plus one copy of ww2's,
        // with NO_CONDITION_FOUND passed as the fallback argument.
        WeatherDaily(
            temperatureMin = day.tempMin,
            temperatureMax = day.tempMax,
            windSpeed = day.wind.speed,
            windDirection = WindDirection.toWindDirectionFromString(day.windDirectionText.en),
            rainSum = day.precipQuantity.toSafeDouble() ?: 0.0,
            snowfallSum = null,
            visibility = null,
            weatherCondition = computeDailyWeatherCondition(
                List(12) { KmiWeatherConditionMap.getCondition(day.ww1?.toInt()) } +
                    KmiWeatherConditionMap.getCondition(
                        day.ww2?.toInt()
                    ),
                WeatherCondition.NO_CONDITION_FOUND
            ),
            time = DateTimeExtensions.iso8601TimestampToMilliseconds(time),
            precipitationProbabilityMax = day.precipChance?.roundToInt() ?: 0,
            humidity = null,
            pressureMsl = null,
            uvIndexMax = null,
            dewPoint = null,
            sunrise = sunTimings.getOrNull(index)?.sunrise,
            sunset = sunTimings.getOrNull(index)?.sunset,
            moonrise = moonTimings.getOrNull(index)?.moonrise,
            moonset = moonTimings.getOrNull(index)?.moonset,
            moonPhase = moonTimings.getOrNull(index)?.phase ?: MoonPhase.UNKNOWN,
            dawn = sunTimings.getOrNull(index)?.dawn,
            dusk = sunTimings.getOrNull(index)?.dusk
        )
    }

    return Weather(
        location = location, current = current, hourly = hourly, daily = daily
    )
}
