/*
 * Builds the top header of a single-day forecast screen from one day's weather, its location, the
 * unit settings and the app preferences. The day's timestamp is formatted as a date in the
 * location's timezone. Maximum and minimum temperatures are converted from Celsius into the chosen
 * unit and rounded. The result is laid out as a date line, the place name, a row with both
 * temperatures and a condition icon, and the condition label underneath.
 */
package com.pelvetro.weather_master_app.feature.daily.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.toIcon
import com.pelvetro.weather_master_app.core.model.weather.toLabel
import com.pelvetro.weather_master_app.core.prefs.AppPrefsState
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.WeatherIconBox
import com.pelvetro.weather_master_app.core.utils.formatters.toDateString
import kotlin.math.roundToInt

@Composable
fun DailyForecastHeroHeader(daily: WeatherDaily, location: Location, units: WeatherUnits, prefs: AppPrefsState) {

    // The location's timezone is passed in, so the date shown is the calendar day at that place.
    val date = toDateString(daily.time, location.timezone, prefs = prefs)
    val context: Context = LocalContext.current
    // The stored values are treated as Celsius. When convert returns null, the safe call falls
    // through to "-", so the header shows "-°" rather than failing. For example, 21.6 °C with a
    // Celsius setting rounds to 22.
    val maxTemp =
        TemperatureUnit.CELSIUS.convert(daily.temperatureMax, units.tempUnit)?.roundToInt() ?: "-"
    // The minimum follows the same conversion and "-" fallback as the maximum.
    val minTemp =
        TemperatureUnit.CELSIUS.convert(daily.temperatureMin, units.tempUnit)?.roundToInt() ?: "-"


    Column(
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = date,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleMedium
        )

        Text(
            text = location.name,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )


        Gap(5.dp)



        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            Text(
                text = "${maxTemp}°",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Black,
                style = MaterialTheme.typography.displayLarge
            )
            Gap(w = 6.dp)
            Text(
                text = "${minTemp}°",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Black,
                style = MaterialTheme.typography.displayLarge
            )
            Gap(w = 12.dp)
            // The icon is picked using the current system time, not the forecast day's time.
            WeatherIconBox(
                daily.weatherCondition.toIcon(currentTime = System.currentTimeMillis()),
                54.dp
            )
        }
        // The label is resolved through the Android context taken from LocalContext.
        Text(
            text = daily.weatherCondition.toLabel(context),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
