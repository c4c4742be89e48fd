/*
 * Shows the daily forecast as a horizontally scrolling row of selectable day cards, each with its
 * weekday and rounded minimum and maximum temperatures. The caller owns the selection: the row
 * only highlights selectedIndex and reports taps through onSelect with the card's position. A
 * remembered list state lets an effect scroll to the selected card.
 */
package com.pelvetro.weather_master_app.feature.daily.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MotionScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.utils.formatters.toWeekdayString
import com.pelvetro.weather_master_app.feature.daily.components.SelectableDayItem

import kotlin.math.roundToInt

@Composable
fun DailyDaysHeader(
    weather: Weather,
    units: WeatherUnits,
    onSelect: ((Int) -> Unit),
    selectedIndex: Int,
) {
    val daily = weather.daily
    val motionScheme = MotionScheme.expressive()

    val listState = rememberLazyListState()

    // Bring the selected day into view whenever new weather data arrives
    LaunchedEffect(weather) {
        // Keyed only on weather, so a change of selectedIndex alone does not scroll. The negative
        // offset leaves about 100 pixels before the card, so it does not sit flush against the
        // left edge.
        listState.animateScrollToItem(index = selectedIndex, scrollOffset = -100)
    }

    LazyRow(
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Cards are keyed by their time, so each time must be unique. This keeps a card's identity
        // when the data refreshes.
        itemsIndexed(
            items = daily,
            key = { _, it -> it.time }) { index, item ->

            val day = item.time.toWeekdayString(weather.location.timezone)

            // Temperatures arrive in Celsius. If conversion yields null, "-" is shown; otherwise
            // the value is rounded, so 21.5 becomes "22".
            val maxTemp =
                TemperatureUnit.CELSIUS
                    .convert(item.temperatureMax, units.tempUnit)
                    ?.roundToInt()
                    ?.toString() ?: "-"
            val minTemp =
                TemperatureUnit.CELSIUS
                    .convert(item.temperatureMin, units.tempUnit)
                    ?.roundToInt()
                    ?.toString() ?: "-"



            // The 16 dp gaps before the first card and after the last pad both ends inside the
            // scrollable row. With a single day, both gaps apply.
            if (index == 0) Gap(width = 16.dp)
            SelectableDayItem(
                weekday = day,
                conditions = item.weatherCondition,
                minTemp = minTemp,
                maxTemp = maxTemp,
                isSelected = index == selectedIndex,
                motionScheme = motionScheme,
                onSelect = {
                    onSelect(index)
                },
            )
            if (index == daily.size - 1) Gap(width = 16.dp)
        }
    }
}
