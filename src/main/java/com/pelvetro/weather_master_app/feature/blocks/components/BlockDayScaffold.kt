/*
 * Gives every per-day block screen the same frame and chooses which hourly entries it shows.
 * BlockDayScaffold formats the day's time as a date and puts it as a top-bar action next to a back
 * button. It then places the caller's content in a scrolling column. Screens call hoursOfDay first
 * and pass its result to their hourly cards inside the scaffold.
 */
package com.pelvetro.weather_master_app.feature.blocks.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor
import com.pelvetro.weather_master_app.core.utils.formatters.toDateString
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingHourly

/**
 * A block screen for one day: its title, the day's date (in the user's date format) at the end of
 * the top bar, and the content in a scrolling column that clears the navigation bar.
 */
@Composable
fun BlockDayScaffold(
    navController: NavController,
    title: String,
    time: Long,
    timezone: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // LocalAppPrefs.current is read during composition, so a change in the preferences recomposes
    // the top bar with a freshly formatted date.
    val date = toDateString(time, timezone, prefs = LocalAppPrefs.current)
    // In the modifier chain below, padding comes after verticalScroll, so the scaffold's insets
    // become part of the scrolled content and scroll away with it.
    LargeTopBarScaffold(
        title = title,
        navigationIcon = { NavigateUpBtn(navController) },
        actions = {
            Text(
                date,
                modifier = Modifier.padding(end = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(padding)
        ) {
            content()
            // The last gap is the system-bar bottom inset plus 30dp, so the final card can scroll
            // clear of the navigation bar.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
        }
    }
}

/** The day's forecast hours: today from the current hour, another day from its start. */
fun hoursOfDay(weather: Weather, index: Int): List<WeatherHourly> {
    // The time zone drives both the current-time lookup and the hour matching, so "now" and the
    // hour boundaries are taken in the location's zone.
    val timezone = weather.location.timezone
    // weather.daily[index] is read only when index is not 0, so any other index must lie within
    // daily's bounds or the lookup throws IndexOutOfBoundsException.
    return findMatchingHourly(
        weather.hourly,
        if (index == 0) getCurrentTimeFor(timezone) else weather.daily[index].time,
        weather.location.source,
        timezone,
        includePast = index == 0
    )
}
