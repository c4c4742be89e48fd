/*
 * Renders the Froggy weather widget in Glance from the widget's stored state. The JSON is decoded
 * into WidgetWeather, the config's theme pair picks the background modifier and the text colours,
 * and the config's size factors scale every icon and font. With data, a full-size clickable box
 * holds a column: a header row with the icon, then temperature and condition over location and
 * today's high and low, and below it the frog picture pushed to the bottom. Without data only
 * ReloadButton is drawn. Text colours fall back to the GlanceTheme surface colours when
 * WidgetColors returns none for the chosen pair.
 */
package com.pelvetro.weather_master_app.widgets.froggy

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalState
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import kotlinx.serialization.json.Json
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateJson
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme

/**
 * Content of the Froggy widget: current conditions on top, the frog picture at the bottom,
 * or a reload button while no weather data is stored.
 */
internal object FroggyWidgetContent {
    /**
     * The cast assumes this content runs under WeatherWidgetStateJson state. A null json leaves
     * weather null and shows the reload button, while malformed json makes decodeFromString throw.
     */
    internal val content: @Composable () -> Unit = {
        val state = LocalState.current as WeatherWidgetStateJson


        val theme = WidgetColors()
        val weather: WidgetWeather? = state.json?.let { json ->
            Json.decodeFromString<WidgetWeather>(
                json
            )
        }

        val widgetTextTheme = state.config.widgetTextTheme
        val widgetTheme = state.config.widgetTheme


        val baseModifier = GlanceModifier.fillMaxSize()
        val modifier = if (widgetTheme == WidgetTheme.TRANSPARENT) {
            // The transparent theme gets no background shape, so only size is applied and nothing
            // is drawn behind the content.
            GlanceModifier.fillMaxSize()
        } else {
            // Every non-transparent theme gets its background through appWidgetBackgroundShape,
            // built from the full-size modifier, the theme and the WidgetColors instance; of the
            // text colour pair, only its first value is used further down.
            appWidgetBackgroundShape(baseModifier,
                widgetTheme, theme
            )
        }
        val textColor = theme.getTextColor(
            widgetTextTheme, widgetTheme
        ) ?: Pair(
            GlanceTheme.colors.onSurface, null
        )

        val textVariantColor = theme.getTextVariantColor(
            widgetTextTheme, widgetTheme
        ) ?: GlanceTheme.colors.onSurfaceVariant


        val iconSize = 42 * state.config.iconSize
        val weatherConditionFont = 18 * state.config.fontSize
        val locationFont = 14 * state.config.fontSize
        val tempFontSize = 30 * state.config.fontSize


        if (weather != null) {
            // Tapping anywhere on the widget opens MainActivity with an empty parameter set.
            Box(
                modifier = modifier.clickable(
                    actionStartActivity<MainActivity>(
                        parameters = actionParametersOf(
                        )
                    )
                )
            ) {
                // The column stacks the header row, a weighted spacer and the frog box, and it is
                // the only child of the clickable box, so a tap anywhere on it starts
                // MainActivity.
                Column {
                    // The top row has no bottom padding, so the frog image below can sit directly
                    // under the text block.
                    androidx.glance.layout.Row(
                        modifier = GlanceModifier.fillMaxWidth()
                            .padding(
                                start = 18.dp, top = 18.dp, end = 18.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // currentIcon is a drawable resource id; the icon's side is 42 dp times
                        // the icon factor, so a factor of 1.5 gives 63 dp.
                        Image(
                            provider = ImageProvider(weather.currentIcon),
                            contentDescription = null,
                            modifier = GlanceModifier.size(iconSize.dp)
                        )

                        // This gap stays 8 dp whatever the size factors are.
                        Spacer(GlanceModifier.width(8.dp))
                        // This column fills the width so that the weighted spacers in both rows
                        // have free space to take, which is what right-aligns the condition and
                        // the high/low text.
                        Column(
                            GlanceModifier.fillMaxWidth(),
                        ) {
                            // First line: the temperature on the left and the condition on the
                            // right, centred vertically against each other.
                            androidx.glance.layout.Row(
                                modifier = GlanceModifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The temperature is 30 sp times the font factor, for example 45
                                // sp at a factor of 1.5, which makes it the largest text in the
                                // widget.
                                Text(
                                    weather.currentTemp, style = TextStyle(
                                        color = textColor.first,
                                        fontSize = tempFontSize.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                )
                                // This weighted spacer takes up the free width, which pushes the
                                // condition text to the right edge of the row.
                                Spacer(
                                    modifier = GlanceModifier.defaultWeight()
                                )
                                // The condition uses 18 sp times the font factor, the same size as
                                // the high/low text below, so the two right-hand texts match.
                                Text(
                                    weather.currentCondition,
                                    style = TextStyle(
                                        color = textColor.first,
                                        fontSize = weatherConditionFont.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                )
                            }

                            // Second line: the location on the left and today's high and low on
                            // the right.
                            androidx.glance.layout.Row(
                                modifier = GlanceModifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The location is the only text in the variant colour, and at 14
                                // sp times the font factor it is smaller than the high/low text on
                                // the same line.
                                Text(
                                    weather.locationName, style = TextStyle(
                                        color = textVariantColor,
                                        fontSize = locationFont.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                )

                                // This takes up the free width in the same way, right-aligning the
                                // high/low text under the condition.
                                Spacer(
                                    modifier = GlanceModifier.defaultWeight()
                                )
                                // An empty daily list leaves the high/low text empty.
                                Text(
                                    weather.daily.firstOrNull()?.let { "H ${it.tempMax} / L ${it.tempMin}" }.orEmpty(),
                                    style = TextStyle(
                                        color = textColor.first,
                                        fontSize = weatherConditionFont.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                )


                            }
                        }
                    }

                    // This weighted spacer fills the leftover height of the column, which keeps
                    // the frog image at the bottom of the widget whatever the text size.
                    Spacer(GlanceModifier.defaultWeight())
                    // BottomCenter alignment keeps the frog centred along the bottom edge of this
                    // full-width box.
                    androidx.glance.layout.Box(
                        modifier = GlanceModifier.fillMaxWidth(),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // The frog image fills the widget's width and keeps its own height, so
                        // larger widgets show a larger frog.
                        Image(
                            provider = ImageProvider(
                                weather.currentFrog
                            ),
                            contentDescription = null,
                            modifier = GlanceModifier.fillMaxWidth()
                        )
                    }
                }
            }
        } else {
            // This is shown whenever no weather json is stored, in place of the whole layout and
            // its tap action.
            ReloadButton()
        }
    }
}
