/*
 * Collects the widget theme, the text theme and two size multipliers in remembered state. On
 * create, it hands a WidgetConfig with just those four values to onConfirm. Every other
 * WidgetConfig field keeps its default, so no variant, date format or daily switch is set from
 * here.
 */
package com.pelvetro.weather_master_app.widgets.weather5.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.config.WidgetConfigScreen
import com.pelvetro.weather_master_app.widgets.config.widgetSliderTile
import com.pelvetro.weather_master_app.widgets.config.widgetTextThemeTile
import com.pelvetro.weather_master_app.widgets.config.widgetThemeTile
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTextTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme

/**
 * Colours and sizes of a widget that has no other options (Weather 5, UV index).
 */
@Composable
fun Weather5WidgetConfig(onConfirm: (WidgetConfig) -> Unit) {
    // Both themes start at AUTO and both sliders at 1, so confirming without touching anything
    // yields the default look at base sizes.
    var theme by remember { mutableStateOf(WidgetTheme.AUTO) }
    var textTheme by remember { mutableStateOf(WidgetTextTheme.AUTO) }
    var fontSize by remember { mutableFloatStateOf(1f) }
    var iconSize by remember { mutableFloatStateOf(1f) }

    // Each tile callback writes the state above. The next recomposition then shows the new value,
    // and onCreate always reads the latest one when pressed.
    WidgetConfigScreen(
        tiles = listOf(
            widgetThemeTile(theme) { theme = it },
            widgetTextThemeTile(textTheme) { textTheme = it },
            widgetSliderTile(R.string.settings_widget_font_size, fontSize, { fontSize = it }),
            widgetSliderTile(R.string.settings_widget_icon_size, iconSize, { iconSize = it }),
        ),
        onCreate = {
            onConfirm(WidgetConfig(widgetTheme = theme, widgetTextTheme = textTheme, fontSize = fontSize, iconSize = iconSize))
        }
    )
}
