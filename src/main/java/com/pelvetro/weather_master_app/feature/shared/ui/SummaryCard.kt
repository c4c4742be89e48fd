/*
 * Builds a one-paragraph text summary of a forecast day and shows it in a card. buildDaySummary
 * cuts the hourly list to the day's 24 hours and splits them into light and dark hours. It then
 * appends sentences for conditions, temperature, rain, snow and UV from string templates.
 * SummaryCard caches that string per weather, day and units and draws it under a header.
 */
package com.pelvetro.weather_master_app.feature.shared.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.toLabel
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.model.weather.uv.UvIndex
import com.pelvetro.weather_master_app.core.model.weather.uv.getUvIndex
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.feature.shared.components.CardsHeader
import java.util.Locale
import kotlin.math.roundToInt

/** A short text summary of one day (index into weather.daily); nothing is drawn for a missing day. */
@Composable
fun SummaryCard(weather: Weather, dayIndex: Int, context: Context, units: WeatherUnits?) {
    // The text is rebuilt only when weather, dayIndex or units change. A null units falls back to
    // the WeatherUnits() defaults. A null result returns before the Surface, so no card is drawn.
    val text = remember(weather, dayIndex, units) {
        buildDaySummary(weather, dayIndex, context, units ?: WeatherUnits())
    } ?: return
    Surface(
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = ShadowElevation.level2
    ) {
        Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            CardsHeader(stringResource(R.string.weather_summary), R.drawable.text_snippet_24px)
            Text(text, Modifier.padding(start = 16.dp, end = 16.dp, top = 10.dp), style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/**
 * The day's summary: the conditions by day and by night (the hours between sunrise and sunset,
 * 6:00-18:00 without them), the temperature band of the high, rain and snow amounts by day and
 * night, and the UV peak when it is moderate or above. Null when the day is not in the forecast.
 */
fun buildDaySummary(weather: Weather, dayIndex: Int, context: Context, units: WeatherUnits): String? {
    val day = weather.daily.getOrNull(dayIndex) ?: return null
    // The window is day.time up to 86 400 000 ms (24 × 3 600 000) later; the filter below includes
    // the start and excludes the end.
    val dayEnd = day.time + 24 * 3_600_000L
    val hours = weather.hourly.filter { it.time >= day.time && it.time < dayEnd }
    val lightStart = day.sunrise ?: (day.time + 6 * 3_600_000L)
    val lightEnd = day.sunset ?: (day.time + 18 * 3_600_000L)
    // until makes lightEnd exclusive, so an hour stamped exactly at sunset counts as night. Hours
    // before sunrise and after sunset both land in nightHours.
    val (dayHours, nightHours) = hours.partition { it.time in lightStart until lightEnd }
    val parts = mutableListOf<String>()

    // The most frequent condition wins. On a tie, maxByOrNull keeps the first maximum, and
    // eachCount's map follows the order in which conditions first appear: with 5 hours each of two
    // conditions, the one seen first wins. An empty list gives null.
    fun condition(list: List<WeatherHourly>) =
        list.groupingBy { it.weatherCondition }.eachCount().maxByOrNull { it.value }?.key?.toLabel(context)
    // The daily condition stands in only when the day has no hourly data at all. If there are
    // hours but none in daylight, dayCondition stays null.
    val dayCondition = condition(dayHours) ?: if (hours.isEmpty()) day.weatherCondition.toLabel(context) else null
    val nightCondition = condition(nightHours)
    // A day and night with the same label get the single-condition template, and the night label
    // is lower-cased when it follows the day's. The else branch needs a null dayCondition, which
    // means non-empty hours with no daylight hour; nightCondition is then taken from all the
    // hours.
    parts += when {
        dayCondition != null && nightCondition != null && dayCondition == nightCondition ->
            context.getString(R.string.summary_overview_template_same_condition, dayCondition)
        dayCondition != null && nightCondition != null ->
            context.getString(R.string.summary_overview_template_day_night_condition, dayCondition, nightCondition.lowercase())
        dayCondition != null -> context.getString(R.string.summary_overview_template_day_condition, dayCondition)
        else -> context.getString(R.string.summary_overview_template_night_condition, nightCondition)
    }

    val high = day.temperatureMax
    val low = day.temperatureMin
    // Bands use the Celsius values, before conversion. Extreme is checked first: high 3 with low
    // -22 is extreme, not cold. A high of 14 is cool and a high of exactly 25 is warm.
    if (high != null && low != null) {
        val template = when {
            high >= 35 || low <= -20 -> R.string.summary_temp_template_extreme
            high < 5 -> R.string.summary_temp_template_cold
            high < 15 -> R.string.summary_temp_template_cool
            high < 25 -> R.string.summary_temp_template_mild
            else -> R.string.summary_temp_template_warm
        }
        // The converted value is rounded with ties going up, so 21.5 shows as 22°.
        fun temp(c: Double) = "${TemperatureUnit.CELSIUS.convert(c, units.tempUnit).roundToInt()}°"
        parts += context.getString(template, temp(high), temp(low))
    }

    // The amount is converted from millimetres to the chosen unit and formatted with one decimal
    // in the default locale, so the decimal mark may be a comma. For example, 2.46 in MM shows as
    // "2.5" followed by the unit name.
    fun amount(mm: Double) = String.format(
        Locale.getDefault(), "%.1f %s",
        PrecipitationUnit.MM.convert(mm, units.precipitationUnit), units.precipitationUnit.toName(context, true)
    )
    // The template depends on which halves are above zero. If both are zero or less the result is
    // null and no sentence is added.
    fun precipitation(dayMm: Double, nightMm: Double, dayOnly: Int, both: Int, nightOnly: Int) = when {
        dayMm > 0 && nightMm > 0 -> context.getString(both, amount(dayMm), amount(nightMm))
        dayMm > 0 -> context.getString(dayOnly, amount(dayMm))
        nightMm > 0 -> context.getString(nightOnly, amount(nightMm))
        else -> null
    }
    // Without hours for the day the daily sums count as the day's.
    val rain = if (hours.isEmpty()) day.rainSum to 0.0 else dayHours.sumOf { it.rain } to nightHours.sumOf { it.rain }
    precipitation(rain.first, rain.second, R.string.summary_rain_template_day, R.string.summary_rain_template_day_night, R.string.summary_rain_template_night)
        ?.let { parts += it }
    // Snow is stored in centimetres.
    val snow = if (hours.isEmpty()) (day.snowfallSum ?: 0.0) * 10 to 0.0
    else dayHours.sumOf { it.snowfall ?: 0.0 } * 10 to nightHours.sumOf { it.snowfall ?: 0.0 } * 10
    // Multiplying by 10 turns centimetres into the millimetres that amount expects, so 0.4 cm
    // becomes 4.0 mm. A null snowfall counts as 0.
    precipitation(snow.first, snow.second, R.string.summary_snow_template_day, R.string.summary_snow_template_day_night, R.string.summary_snow_template_night)
        ?.let { parts += it }

    // A null uvIndexMax skips the UV sentence; the value is rounded before the band lookup.
    day.uvIndexMax?.roundToInt()?.let { uv ->
        // The wording varies from day to day, the same for the same day.
        val variant = dayIndex % 3
        // HIGH and VERY_HIGH share templates. Any band not listed gives null and no sentence.
        val templates = when (getUvIndex(uv)) {
            UvIndex.MODERATE -> listOf(R.string.summary_uv_moderate_template_1, R.string.summary_uv_moderate_template_2, R.string.summary_uv_moderate_template_3)
            UvIndex.HIGH, UvIndex.VERY_HIGH -> listOf(R.string.summary_uv_high_template_1, R.string.summary_uv_high_template_2, R.string.summary_uv_high_template_3)
            UvIndex.EXTREME -> listOf(R.string.summary_uv_extreme_template_1, R.string.summary_uv_extreme_template_2, R.string.summary_uv_extreme_template_3)
            else -> null
        }
        templates?.let { parts += context.getString(it[variant], uv.toString()) }
    }
    // The condition sentence is always added, so the result is never empty when the day exists.
    return parts.joinToString(" ")
}
