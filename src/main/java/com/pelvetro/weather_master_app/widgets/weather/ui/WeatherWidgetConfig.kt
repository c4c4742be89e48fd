/*
 * Shows a weather widget settings screen with a live preview above the controls, and hands the
 * chosen settings to a callback as a WidgetConfig. WeatherWidgetConfig owns all the state. The
 * variant toggles, slider tiles, option dialogs and switch each write into it, and recomposition
 * passes the new values to GlanceWidgetPreview. GlanceWidgetPreview turns the background and text
 * themes into concrete colors, then hands them to one of three layout previews chosen by variant.
 * The layout previews only read their parameters and draw fixed sample data. Nothing leaves the
 * screen until the create button builds the config from the current state.
 */
package com.pelvetro.weather_master_app.widgets.weather.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cloud
import androidx.compose.material.icons.rounded.FormatPaint
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.TextFields
import androidx.compose.material.icons.rounded.Water
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.WeatherIconBox
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogOption
import com.pelvetro.weather_master_app.core.ui.theme.ShapeRadius
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetVariant
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTextTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * Entry composable for the screen. The default onDone is empty, so a caller that passes nothing
 * gets a button with no effect. Settings are held with remember rather than rememberSaveable, so
 * they last only while this composable stays in the composition.
 */
@Composable
fun WeatherWidgetConfig(
    onDone: (WidgetConfig) -> Unit = {}
) {
    // The hourly count is kept as a float because the slider tile works in floats. It is rounded
    // with roundToInt for the tile label, for the number of preview columns and for the final
    // config. For example, 6.4 becomes 6.
    val hourlySliderState      = remember { mutableFloatStateOf(6f)  }
    // Holds exactly one variant at a time, so exactly one toggle button below is checked.
    val variant                = remember { mutableStateOf(WidgetVariant.LARGE) }
    // Scale factor, not a size: each preview multiplies its base font sizes by it, so 1f keeps the
    // base sizes. iconSize on the next lines works the same way for icon sizes.
    val textSize               = remember { mutableFloatStateOf(1f) }
    val backgroundStyle        = remember { mutableStateOf(WidgetTheme.AUTO) }
    val textColorStyle         = remember { mutableStateOf(WidgetTextTheme.AUTO) }
    val iconSize               = remember { mutableFloatStateOf(1f) }
    val showPrecipitationSwitch = remember { mutableStateOf(false) }
    // TRANSPARENT is filtered out, so it can never be chosen here. Each option's value is the
    // entry's toString(), the same form passed as selectedValue below, so the current choice
    // matches its option. onValueChange then maps the string back to an enum.
    val backgroundOptions = WidgetTheme.entries
        .filter { it != WidgetTheme.TRANSPARENT }
        .map { DialogOption(value = it.toString(), label = stringResource(it.label)) }

    // Every text theme entry is offered. The exhaustive when in GlanceWidgetPreview shows there
    // are exactly three: AUTO, BLACK and WHITE.
    val textColorOptions = WidgetTextTheme.entries
        .map { DialogOption(value = it.toString(), label = stringResource(it.label)) }

    // Sets the left-to-right order of the variant toggle buttons.
    val variants         = listOf(WidgetVariant.LARGE, WidgetVariant.COMPACT, WidgetVariant.SMALL)


    // This one height sets the button's minimum height, its content padding and its text style, so
    // the three stay consistent with each other.
    val mediumContainerHeight = ButtonDefaults.MediumContainerHeight

    Scaffold(
        containerColor = MaterialTheme.colorScheme.surfaceContainer
    ) { paddingValues ->
        val modifier = Modifier
        // Only the bottom inset is applied here. The top inset is added inside the preview surface
        // instead, so the gray backdrop reaches the top edge while the preview itself starts below
        // the inset.
        Column(modifier
            .padding(bottom = paddingValues.calculateBottomPadding())
            .fillMaxSize()
            .verticalScroll(rememberScrollState())) {
            // The preview backdrop is a fixed opaque gray and does not follow the app color
            // scheme, so the same backdrop sits behind every widget background the preview can
            // show.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF787878)
            ) {
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Adds the top Scaffold inset as a spacer above the preview.
                    Gap(paddingValues.calculateTopPadding())
                    // Passes current state values on every recomposition, so any change made below
                    // shows up in the preview at once.
                    GlanceWidgetPreview(
                        variant                     = variant.value,
                        hourlyForecastCount         = hourlySliderState.floatValue,
                        textScale                   = textSize.floatValue,
                        iconVariant                 = iconSize.floatValue,
                        textTheme                   = textColorStyle.value,
                        widgetBackground            = backgroundStyle.value,
                        showPrecipitationProbability = showPrecipitationSwitch.value
                    )
                }
            }
            Gap(16.dp)
            // Start padding is 16.dp plus 3.dp, which places the label 3.dp further in than the
            // 16.dp padding of the toggle row below.
            Text(
                stringResource(R.string.label_variant),
                modifier = Modifier.padding(start = 16.dp + 3.dp, top = 5.dp, bottom = 5.dp),
                color   = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W700
            )
            // FlowRow wraps the toggle buttons onto more lines when the width is too small for one
            // row.
            FlowRow(
                modifier              = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                variants.forEach { v ->
                    val checked = variant.value == v
                    // Each toggle is given the RadioButton semantics role, so accessibility
                    // services treat the group as a single choice. onCheckedChange ignores the new
                    // boolean and always selects v, so tapping the checked button leaves it
                    // checked.
                    ToggleButton(
                        checked = checked,
                        onCheckedChange = { variant.value = v },
                        modifier = Modifier.semantics { role = Role.RadioButton },
                        colors = ToggleButtonDefaults.toggleButtonColors(
                            containerColor        = MaterialTheme.colorScheme.surfaceContainerHighest,
                            checkedContainerColor = MaterialTheme.colorScheme.tertiary,
                            checkedContentColor   = MaterialTheme.colorScheme.onTertiary,
                        )
                    ) {
                        // The label is used directly as text, unlike the other labels on this
                        // screen, which are loaded through stringResource.
                        Text(v.label)
                    }
                }
            }
            // The tiles list is rebuilt on each recomposition from the current state, so each
            // tile's subtitle and slider position reflect the latest value.
            SettingSection(
                title = stringResource(R.string.setting_appearance),

                tiles = listOf(
                    SettingTile.DialogSliderTile(
                        stringResource(R.string.settings_widget_hourly_forecast_count),
                        stringResource(R.string.time_hours, hourlySliderState.floatValue.roundToInt().toString()),
                        { Icon(Icons.Rounded.Schedule, contentDescription = null) },
                        { hourlySliderState.floatValue = it },
                        hourlySliderState.floatValue,
                        2f..12f,
                        9,
                        {
                            // Formats the dialog value as whole hours. For example, 8.6 rounds to
                            // 9 and shows as "9".
                            it.roundToInt().toString()
                        },
                        stringResource(R.string.settings_widget_hourly_forecast_count),
                        true
                    ),
                    SettingTile.DialogSliderTile(
                        stringResource(R.string.settings_widget_font_size),
                        (round(textSize.floatValue * 10f) / 10f).toString(),
                        { Icon(Icons.Rounded.TextFields, contentDescription = null) },
                        { textSize.floatValue = it },
                        textSize.floatValue,
                        0.1f..2f,
                        18,
                        {
                            // Shows one decimal place. round uses half-to-even, so 1.25 gives
                            // round(12.5) = 12, which shows as "1.2", while 1.26 gives 13, which
                            // shows as "1.3". The stored value itself is not rounded.
                            val rounded = round(it * 10f) / 10f
                            rounded.toString()
                        },
                        stringResource(R.string.settings_widget_font_size),
                        true
                    ),
                    SettingTile.DialogSliderTile(
                        stringResource(R.string.settings_widget_icon_size),
                        (round(iconSize.floatValue * 10f) / 10f).toString(),
                        { Icon(Icons.Rounded.Cloud, contentDescription = null) },
                        { iconSize.floatValue = it },
                        iconSize.floatValue,
                        0.1f..2f,
                        18,
                        {
                            // Same one-decimal display rounding as the font size tile, applied to
                            // the icon scale.
                            val rounded = round(it * 10f) / 10f
                            rounded.toString()
                        },
                        stringResource(R.string.settings_widget_icon_size),
                        true
                    ),
                    SettingTile.DialogOptionTile(
                        title             = stringResource(R.string.settings_widget_background),
                        icon              = { Icon(Icons.Rounded.FormatPaint, contentDescription = null) },
                        options           = backgroundOptions,
                        selectedValue     = backgroundStyle.value.toString(),
                        onValueChange     = {
                            backgroundStyle.value = when (it) {
                                "LIGHT" -> WidgetTheme.LIGHT
                                "DARK"  -> WidgetTheme.DARK
                                else    -> WidgetTheme.AUTO
                            }
                        },
                    ),
                    SettingTile.SwitchTile(
                        title = stringResource(R.string.settings_widget_show_precip_probability),
                        description = stringResource(R.string.settings_widget_show_precip_probability_secondary),
                        icon = { Icon(Icons.Rounded.Water, contentDescription = null) },
                        isChecked = showPrecipitationSwitch.value,
                        onCheckedChange  = {
                            showPrecipitationSwitch.value = it
                        }
                    ),
                    SettingTile.DialogOptionTile(
                        title         = stringResource(R.string.settings_widget_text_color),
                        icon          = { Icon(Icons.Rounded.TextFields, contentDescription = null) },
                        options = textColorOptions,
                        selectedValue = textColorStyle.value.toString(),
                        onValueChange = {
                            textColorStyle.value = when (it) {
                                "WHITE" -> WidgetTextTheme.WHITE
                                "BLACK" -> WidgetTextTheme.BLACK
                                else    -> WidgetTextTheme.AUTO
                            }
                        },
                    ),
                )
            )
            Spacer(Modifier.weight(1f))
            // Builds the config from the state as it stands at the moment of the click. Only
            // hourlyCount is rounded. fontSize and iconSize are passed unrounded, so a stored
            // 1.2345 shows as "1.2" in its tile but reaches onDone in full.
            Button(
                onClick = {
                    onDone(
                        WidgetConfig(
                            hourlyCount = hourlySliderState.floatValue.roundToInt(),
                            variant             = variant.value,
                            fontSize               = textSize.floatValue,
                            widgetTextTheme        = textColorStyle.value,
                            widgetTheme            = backgroundStyle.value,
                            showPrecipitationProbability = showPrecipitationSwitch.value,
                            iconSize                 = iconSize.floatValue
                        )
                    )
                },
                shapes = ButtonDefaults.shapes(),
                modifier = Modifier
                    .heightIn(min = mediumContainerHeight)
                    .fillMaxWidth()
                    .padding(16.dp),
                contentPadding  = ButtonDefaults.contentPaddingFor(mediumContainerHeight),
            ) {
                // Text style comes from the same medium container height as the button's size and
                // padding.
                Text(stringResource(R.string.action_create_widget), style = ButtonDefaults.textStyleFor(mediumContainerHeight))
            }
        }
    }
}

/**
 * Turns the two theme choices into four concrete colors and picks a layout preview by variant. It
 * reads only its parameters and holds no state.
 */
@Composable
private fun GlanceWidgetPreview(
    variant: WidgetVariant,
    hourlyForecastCount: Float,
    textScale: Float,
    iconVariant: Float,
    textTheme: WidgetTextTheme,
    widgetBackground: WidgetTheme,
    showPrecipitationProbability: Boolean
) {
    // An explicit BLACK or WHITE text theme always wins. AUTO follows the background: white on
    // DARK, black on LIGHT, and the theme's onSurface otherwise. This when has no else branch, so
    // it must cover every WidgetTextTheme entry.
    val textColor = when (textTheme) {
        WidgetTextTheme.AUTO -> when (widgetBackground) {
            WidgetTheme.DARK          -> Color.White
            WidgetTheme.LIGHT         -> Color.Black
            else -> MaterialTheme.colorScheme.onSurface
        }

        WidgetTextTheme.BLACK -> Color.Black
        WidgetTextTheme.WHITE -> Color.White
    }


    // Secondary text uses the same rule but with reduced alpha: white at alpha 0xB3, about 70
    // percent, and black at alpha 0x99, about 60 percent. Under AUTO with any other background it
    // uses onSurfaceVariant.
    val textColorSecondary = when (textTheme) {
        WidgetTextTheme.AUTO -> when (widgetBackground) {
            WidgetTheme.DARK          -> Color(0xB3FFFFFF)
            WidgetTheme.LIGHT         -> Color(0x99000000)
            else -> MaterialTheme.colorScheme.onSurfaceVariant
        }

        WidgetTextTheme.BLACK -> Color(0x99000000)
        WidgetTextTheme.WHITE -> Color(0xB3FFFFFF)
    }

    // The card background. AUTO and the else branch both use surfaceContainerHighest, so any other
    // entry, such as TRANSPARENT, previews the same as AUTO.
    val widgetColor = when (widgetBackground) {
        WidgetTheme.AUTO  -> MaterialTheme.colorScheme.surfaceContainerHighest
        WidgetTheme.DARK  -> Color.Black
        WidgetTheme.LIGHT -> Color.White
        else -> MaterialTheme.colorScheme.surfaceContainerHighest
    }

    // A separate fill for the strip holding the hourly columns, slightly different from the card
    // color so the strip stands out from the card.
    val hourlyForecastWidgetColor = when (widgetBackground) {
        WidgetTheme.AUTO  -> MaterialTheme.colorScheme.surface
        WidgetTheme.DARK  -> Color(0xFF333333)
        WidgetTheme.LIGHT -> Color(0xFFE6E6E6)
        else -> MaterialTheme.colorScheme.surface
    }

    // The else branch handles SMALL and any other variant. Only the large preview receives the
    // hourly count, the precipitation flag and the strip color.
    when (variant) {
        WidgetVariant.LARGE -> {
            LargeWidgetPreview(hourlyForecastCount = hourlyForecastCount, textScale = textScale, iconVariant = iconVariant, widgetColor = widgetColor, textColor = textColor, textColorSecondary = textColorSecondary, hourlyForecastWidgetColor = hourlyForecastWidgetColor, showPrecipitationProbability = showPrecipitationProbability)
        }

        WidgetVariant.COMPACT -> {
            // The compact preview takes no hourly data, so the hourly slider and precipitation
            // switch have no visible effect with this variant.
            CompactWidgetPreview(iconVariant = iconVariant, textScale = textScale, widgetColor = widgetColor, textColor = textColor, textColorSecondary = textColorSecondary)
        }

        else -> {
            // The small preview also takes no secondary text color, since it draws only an icon
            // and one temperature.
            SmallWidgetPreview(iconVariant = iconVariant, textScale = textScale, widgetColor = widgetColor, textColor = textColor)

        }
    }
}

/**
 * Draws the large card with a header and a row of hourly columns. The number of columns comes from
 * the rounded hourlyForecastCount, and the values come from the fixed sample lists below.
 */
@Composable
private fun LargeWidgetPreview(
    hourlyForecastCount: Float,
    textScale: Float,
    iconVariant: Float,
    widgetColor: Color,
    textColor: Color,
    textColorSecondary: Color,
    hourlyForecastWidgetColor: Color,
    showPrecipitationProbability: Boolean
) {
    // Sample hourly data shown in the preview
    val times = listOf("7PM", "8PM", "9PM", "10PM", "11PM", "12AM", "1AM", "2AM", "3AM", "4AM", "5AM", "6AM", "7AM")
    // times, temps and weatherIcons each hold 13 entries and are read by the same index. Any count
    // up to 13 therefore has a matching temperature and icon, and the slider tops out at 12.
    val temps = listOf(15, 17, 18, 19, 20, 21, 22, 24, 26, 26, 27, 27, 28)
    val weatherIcons = listOf(
        R.drawable.weather_clear_night,
        R.drawable.weather_partly_cloudy_night,
        R.drawable.weather_partly_cloudy_night,
        R.drawable.weather_partly_cloudy_night,
        R.drawable.weather_clear_night,
        R.drawable.weather_clear_night,
        R.drawable.weather_clear_night,
        R.drawable.weather_mostly_clear_night,
        R.drawable.weather_mostly_clear_night,
        R.drawable.weather_mostly_clear_night,
        R.drawable.weather_clear_night,
        R.drawable.weather_clear_night,
        R.drawable.weather_clear_night
    )

    // This size is kept as a plain Float rather than sp because the precipitation line scales it
    // again by 0.9 before converting.
    val forecastTextSize = 14f * textScale
    // Base size times the scale factor. For example, iconVariant 1.5 makes the hourly icons 33.dp
    // and textScale 1.5 makes the main temperature 63.sp.
    val forecastIconSize =   (22f * iconVariant).dp
    val forecastTitleSize = (18f * textScale).sp
    val forecastSubSize = (16f * textScale).sp
    val forecastTempSize = (42f * textScale).sp

    val weatherIconSize  = (32f * iconVariant).dp

    // The card height is fixed at 230.dp whatever the text or icon scale, so larger scales have to
    // fit inside the same height.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(230.dp)
            .background(widgetColor, shape = RoundedCornerShape(ShapeRadius.extraLarge))
    ) {
        Column(modifier = Modifier.padding(18.dp)) {
            Row (modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        WeatherIconBox(R.drawable.weather_clear_night, weatherIconSize)
                        Gap(width = 6.dp)

                        Text(
                            text = "Clear sky",
                            fontSize = forecastTitleSize,
                            color = textColor
                        )
                    }

                    Gap(height = 6.dp)

                    Row {
                        Text(
                            text = "26°",
                            fontSize = forecastTitleSize,
                            fontWeight = FontWeight.Medium,
                            color = textColor
                        )

                        Gap(width = 8.dp)

                        Text(
                            text = "14°",
                            fontSize = forecastTitleSize,
                            fontWeight = FontWeight.Medium,
                            color = textColorSecondary
                        )
                    }
                }

                // A weighted spacer pushes the location and current temperature column to the
                // right edge of the header row.
                Spacer(Modifier.weight(1f))

                Column(modifier = Modifier, horizontalAlignment = Alignment.End) {
                    Text(
                        text = "Mountain View",
                        fontSize = forecastSubSize,
                        fontWeight = FontWeight.Medium,
                        color = textColorSecondary
                    )

                    Text(
                        text = "16°",
                        fontSize = forecastTempSize,
                        fontWeight = FontWeight.Bold,
                        color = textColor
                    )
                }

            }

            // A weighted spacer takes the leftover height in the fixed-height card, which pushes
            // the hourly strip toward its bottom.
            Spacer(Modifier.weight(1f))

            Surface (
                shape = RoundedCornerShape(16.dp),
                color = hourlyForecastWidgetColor
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // take() with the rounded count keeps the first entries in order. A count of 6
                    // shows 7PM through 12AM, and the same index picks the matching temperature
                    // and icon.
                    times.take(hourlyForecastCount.roundToInt()).forEachIndexed { index, time ->
                        val temp = temps[index]
                        val icon = weatherIcons[index]

                        Column(
                            modifier = Modifier.padding(horizontal = 5.dp, vertical = 5.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text("$temp°", fontSize = forecastTextSize.sp, color = textColor, fontWeight = FontWeight.Medium)

                            if (showPrecipitationProbability) {
                                // The sample percentage is twice the sample temperature. For
                                // example, 15° shows "30%" and 28° shows "56%". It is drawn only
                                // when the switch is on.
                                Text("${temp * 2}%", fontSize = (forecastTextSize * 0.9).sp, color = textColorSecondary)
                            }


                            Gap(height = 3.dp)
                            WeatherIconBox(icon, forecastIconSize)
                            Gap(height = 3.dp)
                            Text(time, fontSize = forecastTextSize.sp, color = textColorSecondary, fontWeight = FontWeight.Medium)
                        }
                    }
                }

            }
        }

    }
}

/**
 * Draws a fixed 180 by 180 card with an icon, a condition label, a large current temperature and a
 * high/low pair. Only the text scale, icon scale and colors change it.
 */
@Composable
private fun CompactWidgetPreview(
    textScale: Float,
    iconVariant: Float,
    widgetColor: Color,
    textColor: Color,
    textColorSecondary: Color
) {

    val colorScheme = MaterialTheme.colorScheme

    val forecastTitleSize = (18f * textScale).sp

    val forecastTitleTempSize = (54f * textScale).sp

    // Base icon size here is 28.dp, times the icon scale.
    val weatherIconSize  = (28f * iconVariant).dp

    Column(
        modifier = Modifier
            .padding(16.dp)
            .width(180.dp)
            .height(180.dp)
            .background(widgetColor, shape = RoundedCornerShape(ShapeRadius.extraLarge))
    ) {

        Column(modifier = Modifier.padding(18.dp)) {
            Row (verticalAlignment = Alignment.CenterVertically) {

                WeatherIconBox(R.drawable.weather_clear_night, weatherIconSize)

                // A weighted spacer pushes the condition label to the right of the icon.
                Spacer(Modifier.weight(1f))
                Text(
                    text = "Clear sky",
                    fontSize = forecastTitleSize,
                    color = textColor
                )

            }
            // A weighted spacer takes the free height, which pushes the temperatures toward the
            // bottom of the card.
            Spacer(Modifier.weight(1f))

            Text(
                text = "16°",
                fontSize = forecastTitleTempSize,
                fontWeight = FontWeight.Bold,
                color = textColor
            )

            Gap(width = 6.dp)
            Row {
                Text(
                    text = "26°",
                    fontSize = forecastTitleSize,
                    fontWeight = FontWeight.Medium,
                    color = textColor
                )

                Gap(width = 8.dp)

                Text(
                    text = "14°",
                    fontSize = forecastTitleSize,
                    fontWeight = FontWeight.Medium,
                    color = textColorSecondary
                )
            }
        }


    }
}

/**
 * Draws the smallest card, 150 by 180, with only an icon and the current temperature. That is why
 * it needs no secondary text color.
 */
@Composable
private fun SmallWidgetPreview(
    textScale: Float,
    iconVariant: Float,
    widgetColor: Color,
    textColor: Color
) {

    val colorScheme = MaterialTheme.colorScheme

    // Base icon size is 48.dp, larger than in the other previews, because the icon is the main
    // element here.
    val weatherIconSize  = (48f * iconVariant).dp

    val forecastTitleTempSize = (54f * textScale).sp

    Column(
        modifier = Modifier
            .padding(16.dp)
            .width(150.dp)
            .height(180.dp)
            .background(widgetColor, shape = RoundedCornerShape(ShapeRadius.extraLarge))
    ) {
        // Content is centered on both axes inside 24.dp padding, so icon and temperature stay
        // centered as their scales change.
        Column(
            Modifier
                .padding(24.dp)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            WeatherIconBox(R.drawable.weather_clear_night, weatherIconSize)

            Gap(height = 8.dp)

            Text(
                text = "16°",
                fontSize = forecastTitleTempSize,
                fontWeight = FontWeight.Bold,
                color = textColor
            )
        }


    }
}
