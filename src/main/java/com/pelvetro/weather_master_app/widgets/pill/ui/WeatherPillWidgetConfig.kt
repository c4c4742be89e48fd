/*
 * Builds a Compose setup screen for a pill-shaped weather widget. Four remembered values
 * (background theme, text theme, font scale and icon scale) are changed through dialog and slider
 * tiles. The same values drive a live preview at the top of the screen. When the create button is
 * pressed, they are packed into a WidgetConfig and passed to onDone. Nothing is stored here, so
 * what happens to the config is up to the caller.
 */
package com.pelvetro.weather_master_app.widgets.pill.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.WeatherIconBox
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogOption
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTextTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme

import kotlin.math.round

/**
 * onDone defaults to an empty lambda, so with no argument the button still builds a WidgetConfig
 * but discards it.
 */
@Composable
fun WeatherPillWidgetConfig(onDone: (WidgetConfig) -> Unit = {}) {

    // These values are held with remember, so they survive recomposition but reset when the screen
    // leaves the composition. Their defaults (AUTO, AUTO, 1f, 1f) are what WidgetConfig receives
    // if the user changes nothing.
    var theme by remember {
        mutableStateOf(WidgetTheme.AUTO)
    }

    var textTheme by remember {
        mutableStateOf(
            WidgetTextTheme.AUTO
        )
    }

    // A scale of 1f leaves the preview at its base sizes, 58sp text and a 64dp icon.
    var fontSize by remember {
        mutableFloatStateOf(1f)

    }
    var iconSize by remember {
        mutableFloatStateOf(1f)
    }

    // Each option's value is the enum's toString(). The selection handlers below match those
    // strings against the constant names, so a choice only maps back to the right constant while
    // toString() returns the name.
    val dialogColors =
        WidgetTheme.entries.map { color -> DialogOption(value = color.toString(), label = stringResource(color.label)) }

    val dialogTextColor =
        WidgetTextTheme.entries.map { color -> DialogOption(value = color.toString(), label = stringResource(color.label)) }

    Scaffold(
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
    ) { innerPadding ->


        Column(
            Modifier
                .padding(bottom = innerPadding.calculateBottomPadding())
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // This grey is the same colour the preview uses to tint the pill when the theme is
            // TRANSPARENT. With that choice the pill blends into the strip, which imitates a
            // see-through widget.
            Surface(modifier = Modifier.fillMaxWidth(), color = Color(0xFF787878)) {
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Only the bottom inset is applied to the outer column, so the grey strip
                    // extends under the top bar area and this gap keeps the preview itself below
                    // it.
                    Gap(innerPadding.calculateTopPadding())

                    PillWidgetPreview(
                        textTheme, theme, fontSize, iconSize
                    )

                    Gap(16.dp)

                }
            }

            Gap(16.dp)

            // An unrecognised option string falls back to AUTO in both handlers. Each slider spans
            // 0.1 to 2 with 18 steps. If steps counts the inner ticks, as a Material slider does,
            // that gives 20 stops 0.1 apart, since 1.9 / 19 = 0.1. Rounding affects only the
            // displayed text: 1.2999 becomes round(12.999) = 13, then 13 / 10 = "1.3". The
            // unrounded float is what gets stored and later sent in WidgetConfig.
            SettingSection(
                listOf(
                    SettingTile.DialogOptionTile(
                        label = stringResource(R.string.settings_widget_background),
                        leadingIcon = {
                        },
                        options = dialogColors,
                        onSelectOption = {
                            theme = when(it) {
                                "AUTO" -> WidgetTheme.AUTO
                                "LIGHT" -> WidgetTheme.LIGHT
                                "DARK" -> WidgetTheme.DARK
                                "TRANSPARENT" -> WidgetTheme.TRANSPARENT
                                else -> WidgetTheme.AUTO
                            }
                        },
                        selectedValue = theme.toString()
                    ),
                    SettingTile.DialogOptionTile(
                        label = stringResource(R.string.settings_widget_text_color),
                        leadingIcon = {
                        },
                        options = dialogTextColor,
                        onSelectOption = {
                            textTheme = when(it) {
                                "AUTO" -> WidgetTextTheme.AUTO
                                "WHITE" -> WidgetTextTheme.WHITE
                                "BLACK" -> WidgetTextTheme.BLACK
                                else -> WidgetTextTheme.AUTO
                            }
                        },
                        selectedValue = textTheme.toString()
                    ),
                    SettingTile.DialogSliderTile(
                        label = stringResource(R.string.settings_widget_font_size),
                        value = (round(fontSize * 10) / 10f).toString(),
                        leadingIcon = { },
                        onValueChange = { fontSize = it },
                        sliderValue = fontSize,
                        valueRange = 0.1f..2f,
                        steps = 18,
                        formatter = { "${round(it * 10) / 10f}" },
                        sliderTitle = stringResource(R.string.settings_widget_font_size),
                        isDescriptionAsValue = true
                    ),
                    SettingTile.DialogSliderTile(
                        label = stringResource(R.string.settings_widget_icon_size),
                        value = (round(iconSize * 10) / 10f).toString(),
                        leadingIcon = { },
                        onValueChange = { iconSize = it },
                        sliderValue = iconSize,
                        valueRange = 0.1f..2f,
                        steps = 18,
                        formatter = { "${round(it * 10) / 10f}" },
                        sliderTitle = stringResource(R.string.settings_widget_icon_size),
                        isDescriptionAsValue = true
                    ),
                ),
                title = stringResource(R.string.setting_appearance)
            )

            Spacer(Modifier.weight(1f))

            // The config is built from the state as it is at click time, so the last slider or
            // dialog change is always included.
            Button(
                onClick = {
                    onDone(WidgetConfig(widgetTheme = theme, widgetTextTheme = textTheme, fontSize = fontSize, iconSize = iconSize))
                },
                modifier = Modifier
                    .heightIn(min = ButtonDefaults.MediumContainerHeight)
                    .fillMaxWidth().padding(16.dp),
                shapes = ButtonDefaults.shapes(),
                contentPadding = ButtonDefaults.contentPaddingFor(ButtonDefaults.MediumContainerHeight),
            ) {
                Text(
                    text = stringResource(R.string.action_create_widget),
                    style = ButtonDefaults.textStyleFor(ButtonDefaults.MediumContainerHeight)
                )
            }
        }
    }
}

/**
 * Holds no state of its own and recomposes whenever the parent passes new values.
 */
@Composable
private fun PillWidgetPreview(textTheme: WidgetTextTheme, theme: WidgetTheme, fontSize: Float, iconSize: Float) {
    // bgColor sets the colour of the sample temperature text. With AUTO text, white is used on
    // dark and transparent backgrounds, black on light, and the theme's primary colour when the
    // background is also AUTO.
    val bgColor = when (textTheme) {
        WidgetTextTheme.AUTO -> when {
            theme == WidgetTheme.TRANSPARENT -> Color.White
            theme == WidgetTheme.DARK -> Color.White
            theme == WidgetTheme.LIGHT -> Color.Black
            else -> MaterialTheme.colorScheme.primary
        }

        WidgetTextTheme.BLACK -> Color.Black
        WidgetTextTheme.WHITE -> Color.White
    }

    // shapeBgColor tints the pill drawable. The AUTO background follows the app's
    // surfaceContainerHighest colour, so it changes with light and dark mode.
    val shapeBgColor = when (theme) {
        WidgetTheme.AUTO -> MaterialTheme.colorScheme.surfaceContainerHighest
        WidgetTheme.LIGHT -> Color.White
        WidgetTheme.DARK -> Color.Black
        WidgetTheme.TRANSPARENT -> Color(0xFF787878)
    }

    // The pill is drawn at a fixed 160dp whatever the scales are. The text and icon are layered on
    // top of it and placed with padding and gaps rather than by size.
    Box(
        Modifier.size((160).dp), contentAlignment = Alignment.Center
    ) {
        Image(
            painterResource(id = R.drawable.pill_shape),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            colorFilter = ColorFilter.tint(shapeBgColor)
        )

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The font scale multiplies a 58sp base: 0.5 gives 29sp and 2 gives 116sp. The 38dp
            // start padding pushes the text right, and the 50dp gap below lifts it above the
            // centre line.
            Text(
                "28°",
                modifier = Modifier.padding(start = 38.dp),
                color = bgColor,
                fontSize = 58.sp * fontSize,
                fontWeight = FontWeight.Medium
            )

            Gap(50.dp)
        }

        // The 70dp top padding moves the icon toward the lower half. The 60dp gap after it shifts
        // the icon left of centre, opposite the text.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 70.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon scale multiplies a 64dp base, so 1.5 gives 96dp and 0.1 gives 6.4dp.
            WeatherIconBox(R.drawable.weather_clear_day, (64).dp * iconSize)

            Gap(width = 60.dp)
        }
    }
}
