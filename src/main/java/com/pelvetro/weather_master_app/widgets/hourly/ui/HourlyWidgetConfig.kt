/*
 * Shows the hourly widget's config screen: remembered state for each option, tiles that write back
 * into it, and a create button that turns the current values into a WidgetConfig for onConfirm.
 */
package com.pelvetro.weather_master_app.widgets.hourly.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.config.WidgetConfigScreen
import com.pelvetro.weather_master_app.widgets.config.widgetSliderTile
import com.pelvetro.weather_master_app.widgets.config.widgetTextThemeTile
import com.pelvetro.weather_master_app.widgets.config.widgetThemeTile
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTextTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import kotlin.math.roundToInt

/**
 * Hourly widget: how many hours, sizes, precipitation probability and colours.
 */
@Composable
fun HourlyWidgetConfig(onConfirm: (WidgetConfig) -> Unit) {
    // The count is kept as a float because the slider works in floats. It runs from 2 to 12 with 9
    // inner stops, one per whole hour, and is rounded with roundToInt on create, so 5.6 would
    // become 6.
    var hourlyCount by remember { mutableFloatStateOf(6f) }
    var fontSize by remember { mutableFloatStateOf(1f) }
    var iconSize by remember { mutableFloatStateOf(1f) }
    // Precipitation probability stays off until switched on, and the flag is sent as
    // showPrecipitationProbability.
    var showPrecipitation by remember { mutableStateOf(false) }
    // Both colour choices start at AUTO and are edited through the shared name-keyed option tiles.
    var theme by remember { mutableStateOf(WidgetTheme.AUTO) }
    var textTheme by remember { mutableStateOf(WidgetTextTheme.AUTO) }

    // Tiles appear in list order: count, font size, icon size, the precipitation switch, then the
    // two colour tiles; the size sliders use the default 0.1 to 2 factor range.
    WidgetConfigScreen(
        tiles = listOf(
            widgetSliderTile(
                R.string.settings_widget_hourly_forecast_count, hourlyCount, { hourlyCount = it }, 2f..12f, 9,
                { it.roundToInt().toString() }
            ),
            widgetSliderTile(R.string.settings_widget_font_size, fontSize, { fontSize = it }),
            widgetSliderTile(R.string.settings_widget_icon_size, iconSize, { iconSize = it }),
            SettingTile.SwitchTile(
                title = stringResource(R.string.settings_widget_show_precip_probability),
                description = stringResource(R.string.settings_widget_show_precip_probability_secondary),
                checked = showPrecipitation,
                onCheckedChange = { showPrecipitation = it },
                leading = ComposableSingletonsHourlyWidgetConfig.rainyLightIcon
            ),
            widgetThemeTile(theme) { theme = it },
            widgetTextThemeTile(textTheme) { textTheme = it },
        ),
        onCreate = {
            onConfirm(
                WidgetConfig(
                    widgetTheme = theme, widgetTextTheme = textTheme, fontSize = fontSize, iconSize = iconSize,
                    hourlyCount = hourlyCount.roundToInt(), showPrecipitationProbability = showPrecipitation
                )
            )
        }
    )
}
