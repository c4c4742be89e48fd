/*
 * Builds the shared parts of the widget config screens: WidgetConfigScreen lays a scrolling list
 * of option tiles above a full-width create button, and the tile helpers turn a theme, text theme
 * or number into a SettingTile. Each tile's callback hands the new value back to the caller's
 * state. Callers keep the values themselves and rebuild the tile list on each recomposition, so a
 * tile only shows what it was given. The slider helper's default range of 0.1 to 2 with 18 steps,
 * read as Compose's Slider reads them, gives stops 0.1 apart, and its label rounds to one decimal.
 */
package com.pelvetro.weather_master_app.widgets.config

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogOption
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTextTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import kotlin.math.round

/**
 * Config screen of the widgets without a preview: the option tiles, then "Create widget".
 */
@Composable
internal fun WidgetConfigScreen(tiles: List<SettingTile?>, onCreate: () -> Unit) {
    // The Scaffold's padding is applied before the scroll modifier, so the tiles and the button
    // scroll inside the space the Scaffold reserves.
    Scaffold(containerColor = MaterialTheme.colorScheme.surfaceContainer) { padding ->
        Column(
            Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The list is passed on as it is, including the null entries that callers use for
            // tiles hidden by another setting.
            SettingSection(tiles = tiles, title = stringResource(R.string.setting_appearance))
            // One height drives the button's minimum size, its content padding and its text style,
            // so the three stay matched if the height changes.
            val height = ButtonDefaults.MediumContainerHeight
            Button(
                onClick = onCreate,
                shapes = ButtonDefaults.shapes(),
                modifier = Modifier
                    .heightIn(min = height)
                    .fillMaxWidth()
                    .padding(16.dp),
                contentPadding = ButtonDefaults.contentPaddingFor(height),
            ) {
                androidx.compose.material3.Text(
                    stringResource(R.string.action_create_widget),
                    style = ButtonDefaults.textStyleFor(height)
                )
            }
        }
    }
}

/**
 * Options are keyed by enum name, and the choice is turned back into an entry with valueOf, which
 * only ever sees names taken from entries; each entry's label is a string resource read for its
 * option.
 */
@Composable
internal fun widgetThemeTile(theme: WidgetTheme, onChange: (WidgetTheme) -> Unit) =
    SettingTile.DialogOptionTile(
        title = stringResource(R.string.settings_widget_background),
        options = WidgetTheme.entries.map { DialogOption(it.name, stringResource(it.label)) },
        selectedOption = theme.name,
        onOptionSelected = { onChange(WidgetTheme.valueOf(it)) }
    )

/**
 * Same name-keyed round trip as the background tile, here for the text colour choice.
 */
@Composable
internal fun widgetTextThemeTile(theme: WidgetTextTheme, onChange: (WidgetTextTheme) -> Unit) =
    SettingTile.DialogOptionTile(
        title = stringResource(R.string.settings_widget_text_color),
        options = WidgetTextTheme.entries.map { DialogOption(it.name, stringResource(it.label)) },
        selectedOption = theme.name,
        onOptionSelected = { onChange(WidgetTextTheme.valueOf(it)) }
    )

/**
 * Slider tile for a size factor (0.1 to 2) or, with [range] and [steps], a count or size.
 */
@Composable
internal fun widgetSliderTile(
    title: Int,
    value: Float,
    onChange: (Float) -> Unit,
    range: ClosedFloatingPointRange<Float> = 0.1f..2f,
    steps: Int = 18,
    format: (Float) -> String = { (round(it * 10f) / 10f).toString() }
) = SettingTile.DialogSliderTile(
    title = stringResource(title),
    description = format(value),
    onValueSubmitted = onChange,
    initialValue = value,
    valueRange = range,
    steps = steps,
    labelFormatter = format,
    isDescriptionAsValue = true
)
