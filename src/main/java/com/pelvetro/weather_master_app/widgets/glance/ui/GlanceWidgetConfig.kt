/*
 * Shows the At a Glance config screen. Each option lives in remembered Compose state, every tile
 * writes its new value back into that state, and the create button packs the current values into
 * one WidgetConfig for onConfirm. The clock size tile is only built while the clock switch is on;
 * otherwise a null takes its place in the list.
 */
package com.pelvetro.weather_master_app.widgets.glance.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogOption
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.config.WidgetConfigScreen
import com.pelvetro.weather_master_app.widgets.config.widgetSliderTile
import com.pelvetro.weather_master_app.widgets.config.widgetTextThemeTile
import com.pelvetro.weather_master_app.widgets.config.widgetThemeTile
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTextTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import kotlin.math.roundToInt

/**
 * At a Glance: optional clock, the date in the chosen pattern and, unless hidden, the weather.
 */
@Composable
fun GlanceWidgetConfig(onConfirm: (WidgetConfig) -> Unit) {
    // Turning the clock off removes its size tile, but clockSize keeps its last value and is still
    // put into the config.
    var showClock by remember { mutableStateOf(true) }
    // Its slider covers 30 to 90 and labels the value rounded to a whole number, for example 56.4
    // shows as 56.
    var clockSize by remember { mutableFloatStateOf(56f) }
    // The default equals the first option; the options use the pattern itself as both key and
    // label, so the chosen pattern string goes into the config unchanged.
    var dateFormat by remember { mutableStateOf("EEE d MMM") }
    var hideWeather by remember { mutableStateOf(false) }
    var theme by remember { mutableStateOf(WidgetTheme.AUTO) }
    var textTheme by remember { mutableStateOf(WidgetTextTheme.AUTO) }
    // Font and icon sizes are factors, where 1 means the unscaled layout; their sliders take
    // widgetSliderTile's default range of 0.1 to 2.
    var fontSize by remember { mutableFloatStateOf(1f) }
    var iconSize by remember { mutableFloatStateOf(1f) }

    // Fields not named in the WidgetConfig call keep that class's own defaults.
    WidgetConfigScreen(
        tiles = listOf(
            SettingTile.SwitchTile(
                title = stringResource(R.string.settings_widget_show_clock),
                checked = showClock,
                onCheckedChange = { showClock = it },
                leading = ComposableSingletons.lambda574240391
            ),
            if (showClock) widgetSliderTile(
                R.string.settings_widget_clock_size, clockSize, { clockSize = it }, 30f..90f, 11,
                { it.roundToInt().toString() }
            ) else null,
            SettingTile.DialogOptionTile(
                title = stringResource(R.string.settings_date_format),
                options = listOf("EEE d MMM", "EEE MMM d", "EEE MM-dd").map { DialogOption(it, it) },
                selectedOption = dateFormat,
                onOptionSelected = { dateFormat = it },
                leading = ComposableSingletons.lambda1624891354
            ),
            SettingTile.SwitchTile(
                title = stringResource(R.string.settings_widget_hide_weather),
                checked = hideWeather,
                onCheckedChange = { hideWeather = it },
                leading = ComposableSingletons.lambda470944197
            ),
            widgetThemeTile(theme) { theme = it },
            widgetTextThemeTile(textTheme) { textTheme = it },
            widgetSliderTile(R.string.settings_widget_font_size, fontSize, { fontSize = it }),
            widgetSliderTile(R.string.settings_widget_icon_size, iconSize, { iconSize = it }),
        ),
        onCreate = {
            onConfirm(
                WidgetConfig(
                    widgetTheme = theme, widgetTextTheme = textTheme, fontSize = fontSize, iconSize = iconSize,
                    dateFormat = dateFormat, showClock = showClock, clockSize = clockSize, hideWeather = hideWeather
                )
            )
        }
    )
}
