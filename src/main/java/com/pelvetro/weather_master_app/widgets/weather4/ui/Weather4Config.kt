/*
 * Builds the setup screen for the Weather 4 widget. Each tile reads and writes its own remembered
 * state. Pressing create packs the current values into one WidgetConfig and passes it to
 * onConfirm. The widget theme is always TRANSPARENT here, so only the text theme, the two size
 * multipliers, the variant, the date format and the daily switch can be chosen.
 */
package com.pelvetro.weather_master_app.widgets.weather4.ui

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
import com.pelvetro.weather_master_app.widgets.model.WidgetVariant
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTextTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme

/**
 * Weather 4: a date or clock layout with today's weather on the wallpaper.
 */
@Composable
fun Weather4Config(onConfirm: (WidgetConfig) -> Unit) {
    // Only these five variants are offered. The dialog keys each option by enum name and shows its
    // label, so onOptionSelected can turn the chosen key back into the enum with valueOf.
    val variants = listOf(
        WidgetVariant.DATE, WidgetVariant.DATE_PILL, WidgetVariant.CLOCK_DATE,
        WidgetVariant.CLOCK_VERTICAL, WidgetVariant.CLOCK_HORIZONTAL
    )
    // The defaults are the first entries of their option lists (DATE and the first pattern), so
    // the preselected option is always one the dialog lists.
    var variant by remember { mutableStateOf(WidgetVariant.DATE) }
    // The pattern itself is stored and is used as both key and label, so the user picks among the
    // raw pattern strings.
    var dateFormat by remember { mutableStateOf("EEE d MMM") }
    // This flag becomes showDailyInsteadOfCurrent, which makes variants such as the clock-and-date
    // one show today's max/min and condition icon in place of the current reading.
    var showDaily by remember { mutableStateOf(false) }
    var textTheme by remember { mutableStateOf(WidgetTextTheme.AUTO) }
    // Both sliders start at 1 and act as multipliers on a variant's base sizes. For example, the
    // clock-and-date variant's 56 sp clock becomes 84 sp at 1.5.
    var fontSize by remember { mutableFloatStateOf(1f) }
    var iconSize by remember { mutableFloatStateOf(1f) }

    // Every tile callback writes state read here, so a change recomposes this function and
    // rebuilds the tile list with the new selection shown.
    WidgetConfigScreen(
        tiles = listOf(
            SettingTile.DialogOptionTile(
                title = stringResource(R.string.label_variant),
                options = variants.map { DialogOption(it.name, it.label) },
                selectedOption = variant.name,
                onOptionSelected = { variant = WidgetVariant.valueOf(it) }
            ),
            SettingTile.DialogOptionTile(
                title = stringResource(R.string.settings_date_format),
                options = listOf("EEE d MMM", "EEE MMM d", "EEE MM-dd").map { DialogOption(it, it) },
                selectedOption = dateFormat,
                onOptionSelected = { dateFormat = it }
            ),
            SettingTile.SwitchTile(
                title = stringResource(R.string.settings_widget_show_daily_weather),
                description = stringResource(R.string.settings_widget_show_daily_weather_secondary),
                checked = showDaily,
                onCheckedChange = { showDaily = it }
            ),
            widgetTextThemeTile(textTheme) { textTheme = it },
            widgetSliderTile(R.string.settings_widget_font_size, fontSize, { fontSize = it }),
            widgetSliderTile(R.string.settings_widget_icon_size, iconSize, { iconSize = it }),
        ),
        onCreate = {
            onConfirm(
                WidgetConfig(
                    widgetTheme = WidgetTheme.TRANSPARENT, widgetTextTheme = textTheme, fontSize = fontSize,
                    iconSize = iconSize, variant = variant, dateFormat = dateFormat, showDailyInsteadOfCurrent = showDaily
                )
            )
        }
    )
}
