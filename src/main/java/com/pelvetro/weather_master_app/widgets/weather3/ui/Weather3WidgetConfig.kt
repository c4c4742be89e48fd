/*
 * Builds the setup screen for a clock-and-forecast home-screen widget and shows a live preview of
 * it. The user's choices live in remembered Compose state inside Weather3WidgetConfig. The setting
 * tiles write to that state, and each change recomposes ClockDailyWidgetPreview with the new
 * values. The preview draws fixed sample data and uses DailyItem or HourlyItem for each forecast
 * column. Pressing the create button packs the current state into a WidgetConfig and passes it to
 * onDone, which is the only way the choices leave this screen.
 */
package com.pelvetro.weather_master_app.widgets.weather3.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Create
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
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
import com.pelvetro.weather_master_app.core.ui.theme.ShapeRadius
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTextTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme

import kotlin.math.round
import kotlin.math.roundToInt

/**
 * Top-level icon lambdas so every recomposition reuses the same composable values. Each draws a
 * rounded material icon with no content description, so screen readers rely on the tile title. The
 * date format tile and the daily count tile share the DateRange icon.
 */
private val dateFormatIcon: @Composable () -> Unit = { Icon(Icons.Rounded.DateRange, contentDescription = null) }
private val displayHourlyIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Refresh, contentDescription = null) }
private val backgroundIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Settings, contentDescription = null) }
private val weatherBackgroundIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Star, contentDescription = null) }
private val textColorIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Edit, contentDescription = null) }
private val fontSizeIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Create, contentDescription = null) }
private val dailyCountIcon: @Composable () -> Unit = { Icon(Icons.Rounded.DateRange, contentDescription = null) }
private val hourlyCountIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Info, contentDescription = null) }
private val iconSizeIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Add, contentDescription = null) }

// Rounds to one decimal place.
private fun roundOneDP(value: Float): Float = round(value * 10f) / 10f

/**
 * Screen state is held with remember, not rememberSaveable, so it survives recomposition but is
 * lost if the hosting activity is recreated. onDone defaults to a no-op, so calling this with no
 * argument shows the screen but the create button has no effect.
 */
@Composable
fun Weather3WidgetConfig(onDone: (WidgetConfig) -> Unit = {}) {
    // The initial value must be one of dateFormats below, and it must also be a key in the
    // preview's previewDate mapping. Otherwise the dialog shows no selected option and the preview
    // falls back to its first sample.
    var dateFormat by remember { mutableStateOf("EEE d MMM") }
    var widgetBackground by remember { mutableStateOf(WidgetTheme.AUTO) }
    var onWidgetColor by remember { mutableStateOf(WidgetTextTheme.AUTO) }
    var displayWeatherAsBackground by remember { mutableStateOf(false) }
    // fontSize is a multiplier applied to every base text size in the preview. Its slider runs
    // from 0.1 to 2 with 18 steps, giving 20 stops spaced (2 - 0.1) / 19 = 0.1 apart. Float steps
    // can land on values like 0.70000005, so the tile text goes through roundOneDP, which turns
    // 0.70000005 into 0.7. The stored value itself stays unrounded.
    var fontSize by remember { mutableFloatStateOf(1.0f) }
    var displayHourly by remember { mutableStateOf(false) }
    // Stored as a Float because it comes straight from a slider. The range 2..6 with 3 steps gives
    // the five stops 2, 3, 4, 5 and 6. The tile text and the submitted config both use roundToInt,
    // so a value of 3.9999 shows and saves as 4.
    var dailyCount by remember { mutableFloatStateOf(4f) }
    // Works like fontSize: a 0.1..2 multiplier with 18 steps that scales every weather icon size
    // in the preview. The tile text is rounded to one decimal place.
    var iconSize by remember { mutableFloatStateOf(1.0f) }
    // The range 2..12 with 9 steps gives 11 integer stops. Only one count slider is shown at a
    // time, chosen by displayHourly, but both counts keep their values and are both submitted.
    var hourlyCount by remember { mutableFloatStateOf(6f) }

    // Each pattern string is both the key and the visible label of its dialog option. The list is
    // rebuilt on every recomposition. Any new pattern also needs a branch in previewDate, or the
    // preview shows the first sample.
    val dateFormats = listOf(
        "EEE d MMM", "EEE MMM d", "EEE MM-dd"
    )

    // Only the bottom inset is applied to the scrolling column. The top inset is added later as a
    // Gap inside the preview surface, so the surface colour fills the area under the top inset.
    Scaffold(
        containerColor = MaterialTheme.colorScheme.surfaceContainer
    ) { inner ->
        Column(
            Modifier
                .padding(bottom = inner.calculateBottomPadding())
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fixed backdrop colour behind the preview card, independent of the app theme.
            Surface(Modifier.fillMaxWidth(), color = Color(0xFF787878)) {
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Gap(inner.calculateTopPadding())

                    // fontSize, displayHourly and displayWeatherAsBackground are passed by
                    // position, so they bind to the parameters in those exact slots. Reordering
                    // ClockDailyWidgetPreview's parameters would silently misbind these values or
                    // break compilation.
                    ClockDailyWidgetPreview(
                        textTheme = onWidgetColor,
                        widgetTheme = widgetBackground,
                        format = dateFormat,
                        fontSize,
                        dailyCount = dailyCount,
                        iconSize = iconSize,
                        displayHourly,
                        hourlyCount = hourlyCount,
                        displayWeatherAsBackground
                    )
                }
            }
            // Separates the preview from the settings list.
            Gap(16.dp)

            // The tile order here is the order shown on screen. Two entries are chosen
            // conditionally. The background tile becomes null while the weather background is on,
            // since the widget fill then comes from the weather. Either the daily or the hourly
            // count slider appears, depending on displayHourly. Every slider passes its current
            // state as initialValue and writes changes straight back to that state.
            SettingSection(
                listOf(

                    SettingTile.DialogOptionTile(
                        title = stringResource(R.string.settings_date_format),
                        icon = dateFormatIcon,
                        options = dateFormats.map { DialogOption(it, it) },
                        selected = dateFormat,
                        onSelected = { dateFormat = it }), SettingTile.SwitchTile(

                        title = stringResource(R.string.weather_hourly_forecast),
                        secondaryText = stringResource(R.string.widget_settings_display_hourly_secondary),
                        icon = displayHourlyIcon,
                        checked = displayHourly,
                        onCheckedChange = { displayHourly = it })

                    , if (!displayWeatherAsBackground) {
                        // Options are keyed by each entry's toString(). onSelected maps the key
                        // back through a fixed when, so any key not listed, including a new
                        // WidgetTheme entry, resolves to AUTO.
                        SettingTile.DialogOptionTile(
                            title = stringResource(R.string.settings_widget_background),
                            icon = backgroundIcon,
                            options = WidgetTheme.entries.map {
                                // stringResource is called inside map, which works because this
                                // lambda runs during composition. The label shown comes from the
                                // entry's label resource.
                                DialogOption(
                                    it.toString(), stringResource(it.label)
                                )
                            },

                            selected = widgetBackground.toString(),
                            onSelected = {
                                widgetBackground = when (it) {
                                    "AUTO" -> WidgetTheme.AUTO
                                    "DARK" -> WidgetTheme.DARK
                                    "LIGHT" -> WidgetTheme.LIGHT
                                    "TRANSPARENT" -> WidgetTheme.TRANSPARENT
                                    else -> WidgetTheme.AUTO
                                }
                            })
                    } else null,
                    SettingTile.SwitchTile(
                        title = stringResource(R.string.settings_widget_weather_background),
                        secondaryText = stringResource(R.string.settings_widget_weather_background_secondary),
                        icon = weatherBackgroundIcon,
                        checked = displayWeatherAsBackground,
                        onCheckedChange = {
                            displayWeatherAsBackground = it
                            onWidgetColor = if (it) {
                                // Turning the weather background on forces white text. Turning it
                                // off resets the text to AUTO, discarding any colour the user
                                // picked by hand. The text colour tile stays available, so the
                                // user can still change it afterwards.
                                WidgetTextTheme.WHITE
                            } else WidgetTextTheme.AUTO

                        }),

                    SettingTile.DialogOptionTile(
                        title = stringResource(R.string.settings_widget_text_color),
                        icon = textColorIcon,
                        options = WidgetTextTheme.entries.map {
                            // Same key scheme as the background tile: keys come from toString(),
                            // and when maps them back, with unknown keys falling to AUTO.
                            DialogOption(
                                it.toString(), stringResource(it.label)
                            )
                        },

                        selected = onWidgetColor.toString(),
                        onSelected = {
                            onWidgetColor = when (it) {
                                "AUTO" -> WidgetTextTheme.AUTO
                                "WHITE" -> WidgetTextTheme.WHITE
                                "BLACK" -> WidgetTextTheme.BLACK
                                else -> WidgetTextTheme.AUTO
                            }
                        }),
                    SettingTile.DialogSliderTile(
                        title = stringResource(R.string.settings_widget_font_size),
                        valueTextDisplay = roundOneDP(fontSize).toString(),
                        icon = fontSizeIcon,
                        onValueChange = { fontSize = it },
                        initialValue = fontSize,
                        valueRange = 0.1f..2f,
                        steps = 18,
                        stringFormat = { roundOneDP(it).toString() },
                        dialogTitle = stringResource(R.string.settings_widget_font_size),
                        isDescriptionAsValue = true
                    ), if (!displayHourly) SettingTile.DialogSliderTile(
                        title = stringResource(R.string.settings_widget_daily_forecast_count),
                        valueTextDisplay = stringResource(R.string.time_days, dailyCount.roundToInt().toString()),
                        icon = dailyCountIcon,
                        onValueChange = { dailyCount = it },
                        initialValue = dailyCount,
                        valueRange = 2f..6f,
                        steps = 3,
                        stringFormat = { it.roundToInt().toString() },
                        dialogTitle = stringResource(R.string.settings_widget_daily_forecast_count),
                        isDescriptionAsValue = true
                    ) else SettingTile.DialogSliderTile(
                        title = stringResource(R.string.settings_widget_hourly_forecast_count),
                        valueTextDisplay = stringResource(R.string.time_hours, hourlyCount.roundToInt().toString()),
                        icon = hourlyCountIcon,
                        onValueChange = { hourlyCount = it },
                        initialValue = hourlyCount,
                        valueRange = 2f..12f,
                        steps = 9,
                        stringFormat = { it.roundToInt().toString() },
                        dialogTitle = stringResource(R.string.settings_widget_hourly_forecast_count),
                        isDescriptionAsValue = true
                    ), SettingTile.DialogSliderTile(
                        title = stringResource(R.string.settings_widget_icon_size),
                        valueTextDisplay = roundOneDP(iconSize).toString(),
                        icon = iconSizeIcon,
                        onValueChange = { iconSize = it },
                        initialValue = iconSize,
                        valueRange = 0.1f..2f,
                        steps = 18,
                        stringFormat = { roundOneDP(it).toString() },
                        dialogTitle = stringResource(R.string.settings_widget_icon_size),
                        isDescriptionAsValue = true
                    )
                ), title = stringResource(R.string.setting_appearance)
            )

            Spacer(Modifier.weight(1f))
            // The counts are rounded to whole numbers here, while fontSize and iconSize are passed
            // unrounded. Both counts are sent no matter which one the displayHourly switch made
            // visible.
            Button(
                { onDone(WidgetConfig(dailyCount = dailyCount.roundToInt(), hourlyCount = hourlyCount.roundToInt(), dateFormat = dateFormat, widgetTheme = widgetBackground, widgetTextTheme = onWidgetColor, fontSize = fontSize, iconSize = iconSize, isDisplayHourly = displayHourly, isWeatherBackground = displayWeatherAsBackground)) },
                modifier = Modifier
                    .heightIn(min = ButtonDefaults.MediumContainerHeight)
                    .fillMaxWidth()
                    .padding(16.dp),

                contentPadding = ButtonDefaults.contentPaddingFor(ButtonDefaults.MediumContainerHeight),

                shapes = ButtonDefaults.shapes()
            ) {
                // The text style matches the medium container height used for the button's minimum
                // height and padding, so label and button scale together.
                Text(
                    stringResource(R.string.action_create_widget),
                    style = ButtonDefaults.textStyleFor(ButtonDefaults.MediumContainerHeight)
                )
            }
        }
    }
}


/**
 * Draws a static mock of the widget with hard-coded time, date, condition and forecast values. No
 * real weather data is used. It first resolves the text colour and background from the two themes
 * and maps the date pattern to a sample string. Then it lays out the clock row, the date row and
 * either a daily or an hourly strip pinned to the bottom of a fixed-height card.
 */
@Composable
private fun ClockDailyWidgetPreview(
    textTheme: WidgetTextTheme,
    widgetTheme: WidgetTheme,
    format: String,
    fontSize: Float,
    dailyCount: Float,
    iconSize: Float,
    displayHourly: Boolean,
    hourlyCount: Float,
    displayWeatherAsBackground: Boolean
) {
    // BLACK and WHITE are used as given. AUTO picks a contrast for the background: black on LIGHT,
    // white on DARK or TRANSPARENT, and the theme's onSurface for AUTO. For example, AUTO text
    // with a DARK background gives white. The weather-background flag plays no part in this
    // choice.
    val onColor = when (textTheme) {
        WidgetTextTheme.BLACK -> Color(0xFF000000)
        WidgetTextTheme.WHITE -> Color(0xFFFFFFFF)
        WidgetTextTheme.AUTO -> when (widgetTheme) {
            WidgetTheme.LIGHT -> Color.Black
            WidgetTheme.DARK -> Color.White
            WidgetTheme.TRANSPARENT -> Color.White
            else -> MaterialTheme.colorScheme.onSurface
        }
    }
    // This when has no else, so the compiler requires a branch for every WidgetTheme entry. Adding
    // an entry fails to compile until a colour is added here.
    val widgetBackground = when (widgetTheme) {
        WidgetTheme.TRANSPARENT -> Color(0xFF787878)
        WidgetTheme.DARK -> Color(0xFF000000)
        WidgetTheme.AUTO -> MaterialTheme.colorScheme.surfaceContainerHighest
        WidgetTheme.LIGHT -> Color(0xFFFFFFFF)
    }

    // Shows a fixed sample string for each known pattern instead of formatting a real date. Any
    // pattern not listed falls back to the first sample.
    val previewDate = when (format) {
        "EEE d MMM" -> "Thu 18 Jun"
        "EEE MMM d" -> "Thu Jun 18"
        "EEE MM-dd" -> "Thu 06-18"
        else -> "Thu 18 Jun"
    }

    // A local class, visible only inside this function, that pairs the sample temperatures, icon
    // and weekday for one day.
    data class Daily(val temps: String, val icon: Int, val day: String)

    // Seven sample days. The daily slider tops out at 6, so the last entry is never drawn, and
    // take() would stop at the list length anyway.
    val dailyForecast = listOf(
        Daily("34°/23°", R.drawable.weather_partly_cloudy_day, "Sun"),
        Daily("31°/23°", R.drawable.weather_partly_cloudy_day, "Mon"),
        Daily("33°/24°", R.drawable.weather_partly_cloudy_day, "Tue"),
        Daily("35°/26°", R.drawable.weather_clear_day, "Wed"),
        Daily("30°/25°", R.drawable.weather_overcast, "Thu"),
        Daily("30°/25°", R.drawable.weather_overcast, "Fri"),
        Daily("30°/25°", R.drawable.weather_overcast, "Sat")
    )

    // The hourly labels, temperatures and icons are parallel lists of 13 items, read by the same
    // index in the hourly strip. They must stay the same length and order, because a shorter
    // temperature or icon list would throw on indexing.
    val hourlyForecast12Hours = listOf(
        "7PM", "8PM", "9PM", "10PM", "11PM", "12AM", "1AM", "2AM", "3AM", "4AM", "5AM", "6AM", "7AM"
    )

    val hourlyTemp12Hours = listOf(
        15, 17, 18, 19, 20, 21, 22, 24, 26, 26, 27, 27, 28
    )

    val hourlyIcons12Hours = listOf(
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

    // The card has a fixed 220dp height. With the weather background on, a fixed colour replaces
    // the theme background entirely.
    Column(
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(220.dp)
            .background(
                color = if (displayWeatherAsBackground) Color(0xFF04008E) else widgetBackground,
                shape = RoundedCornerShape(ShapeRadius.extraLarge)
            ),
        Arrangement.Top, Alignment.Start
    ) {
        // The bottom padding is smaller than the other sides, leaving less space under the
        // forecast strip.
        Column(
            Modifier
                .padding(
                    start = 18.dp,
                    top = 18.dp,
                    end = 18.dp,
                    bottom = 12.dp
                ),
            Arrangement.Top, Alignment.Start
        ) {
            // Clock text scales as 50 × fontSize sp, so 1.5 gives 75sp. The icon scales as 52 ×
            // iconSize dp.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    "03:23",
                    color = onColor,
                    fontWeight = FontWeight.Bold,
                    fontSize = (50f * fontSize).sp
                )
                // The weighted spacer takes the leftover row width and pushes the icon to the end
                // edge.
                Spacer(Modifier.weight(1f))
                WeatherIconBox(
                    R.drawable.weather_clear_day,
                    size = (52f * iconSize).dp
                )
            }

            // Date on the start side and the sample condition on the end side, both at 18 ×
            // fontSize sp.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(previewDate, color = onColor, fontSize = (18f * fontSize).sp)
                Spacer(Modifier.weight(1f))
                Text("31° Clear sky", color = onColor, fontSize = (18f * fontSize).sp)
            }

            // Takes the remaining height of the fixed-height card, so the forecast strip sits at
            // the bottom.
            Spacer(Modifier.weight(1f))

            // The same flag that picks which count slider is shown also picks which strip is drawn
            // here.
            if (!displayHourly) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {

                    // The count is rounded first, then take() limits it to the list size. Each day
                    // gets weight 1, so the columns share the width equally: four days give each a
                    // quarter.
                    dailyForecast.take(dailyCount.roundToInt()).forEach { item ->
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(vertical = 5.dp),

                            horizontalAlignment = Alignment.CenterHorizontally

                        ) {
                            DailyItem(
                                item.day,
                                item.icon,
                                item.temps,
                                onColor,
                                fontSize,
                                iconSize
                            )
                        }
                    }
                }
            } else {
                // Unlike the daily strip, the hourly items are not weighted. Each keeps its
                // natural width, and the group is centred.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // The index from forEachIndexed picks the matching icon and temperature from
                    // the parallel lists. A count of 6 reads indices 0 to 5.
                    hourlyForecast12Hours.take(hourlyCount.roundToInt())
                        .forEachIndexed { index, item ->
                            HourlyItem(
                                item,
                                hourlyIcons12Hours[index],
                                hourlyTemp12Hours[index],
                                onColor,
                                fontSize,
                                iconSize
                            )
                        }
                }
            }
        }
    }
}

/**
 * Emits its three children without a container of its own. It depends on the caller's column to
 * stack them vertically and centre them. Text is 15 × fontSize sp and the icon is 28 × iconSize
 * dp.
 */
@Composable
private fun DailyItem(
    day: String,
    drawId: Int,
    temps: String,
    onColor: Color,
    fontSize: Float,
    iconSize: Float
) {

    Text(
        day,
        color = onColor,
        fontSize = (15f * fontSize).sp,
        fontWeight = FontWeight.Medium,
    )

    // The fixed 3dp gaps do not scale with fontSize or iconSize.
    Spacer(modifier = Modifier.height(3.dp))

    WeatherIconBox(drawId, size = (28f * iconSize).dp)

    Spacer(modifier = Modifier.height(3.dp))

    Text(
        temps,
        color = onColor,
        fontSize = (15f * fontSize).sp,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * Unlike DailyItem, this wraps itself in a column and reverses the order. The temperature is on
 * top and the time label at the bottom, while the daily item puts the day on top and the
 * temperatures below.
 */
@Composable
private fun HourlyItem(
    time: String,
    drawId: Int,
    temps: Int,
    onColor: Color,
    fontSize: Float,
    iconSize: Float
) {

    Column(
        Modifier.padding(horizontal = 5.dp, vertical = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Appends the degree sign to the whole number, so 24 renders as "24°". Text is 14 ×
        // fontSize sp, and the icon below is 22 × iconSize dp.
        Text(
            "$temps°",
            color = onColor,
            fontSize = (14f * fontSize).sp,
            fontWeight = FontWeight.Medium
        )

        Gap(3.dp)

        WeatherIconBox(drawId, size = (22f * iconSize).dp)

        Gap(3.dp)

        Text(
            time,
            color = onColor,
            fontSize = (14f * fontSize).sp,
            fontWeight = FontWeight.Medium,
        )

    }
}
