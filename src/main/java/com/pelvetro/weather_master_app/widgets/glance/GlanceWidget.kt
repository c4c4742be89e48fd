/*
 * Draws a home-screen weather widget from the state stored for it. The stored JSON is decoded into
 * a WidgetWeather, and the stored config controls the text colors, the clock, the date and the
 * weather row. When no weather data is stored, a ReloadButton is drawn instead. Tapping anywhere
 * on the widget opens MainActivity.
 */
package com.pelvetro.weather_master_app.widgets.glance

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.LocalState
import androidx.glance.action.clickable
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateJson
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.params.WidgetSizePoints
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.views.WidgetClock
import com.pelvetro.weather_master_app.widgets.ui.views.WidgetDate

import kotlinx.serialization.json.Json

class GlanceWidget : GlanceAppWidget() {

    /**
     * Responsive mode lays out the content once for each size in WidgetSizePoints.SIZES, and the
     * launcher picks the layout that best fits the widget's real size.
     */
    override val sizeMode = SizeMode.Responsive(WidgetSizePoints.SIZES)
    /**
     * Whatever this definition stores is what LocalState returns below, so the cast to
     * WeatherWidgetStateJson depends on it.
     */
    override val stateDefinition = WeatherWidgetStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val size = LocalSize.current
            // If the state is any other type, this cast throws a ClassCastException and the
            // content is not drawn.
            val widgetStateJson = LocalState.current as WeatherWidgetStateJson
            val context = LocalContext.current
            val colors = WidgetColors()

            // A null json yields null data, which leads to the reload branch. A malformed string
            // makes decodeFromString throw instead of returning null.
            val data: WidgetWeather? = widgetStateJson.json?.let { Json.decodeFromString<WidgetWeather>(it) }
            val config = widgetStateJson.config


            // The click action sits on the full-size root Box, so a tap anywhere, in either
            // branch, starts MainActivity with an empty parameter set.
            Box (
                modifier = GlanceModifier.fillMaxSize().clickable(
                    actionStartActivity<MainActivity>(parameters = actionParametersOf())
                )
            ) { 
                if (data != null) {

                    // Falls back to the theme's surface text color when no custom text theme applies
                    val textColors = colors.getTextColor(config.widgetTextTheme, config.widgetTheme)
                        ?: Pair(GlanceTheme.colors.onSurface, null)

                    // In the Pair, first colors the weather text and second is passed to the clock
                    // and date. With the fallback, second is null.
                    Column (
                        modifier = GlanceModifier.fillMaxWidth().padding(16.dp)
                    ) { 

                        if (config.showClock) {
                            WidgetClock(
                                config.clockSize,
                                context,
                                textColors.second
                            )
                        }

                        // The date's font size is fontSize * 20f, so a fontSize of 1.0 gives 20
                        // and 1.5 gives 30.
                        WidgetDate(
                            config.dateFormat,
                            context,
                            textColors.second,
                            config.fontSize * 20f
                        )

                        // This flag drops only the spacer and the icon row, so the clock and date
                        // still show.
                        if (!config.hideWeather) { 
                        Spacer(modifier = GlanceModifier.height(5.dp))


                        Row () {
                            // The icon edge is 24dp scaled by iconSize, so an iconSize of 1.5
                            // gives 36dp.
                            Image(provider = ImageProvider(data.currentIcon), contentDescription = null, modifier = GlanceModifier.size(24.dp * config.iconSize))

                            Spacer(modifier = GlanceModifier.width(5.dp))

                            // Both texts use 18sp scaled by fontSize, so a fontSize of 1.2 gives
                            // 21.6sp.
                            Text("${data.currentTemp} • ", style = TextStyle(color = textColors.first, fontSize = 18.sp * config.fontSize))
                            Text(data.currentCondition, style = TextStyle(color = textColors.first, fontSize = 18.sp * config.fontSize))
                        }
                        }
                    }
                } else {
                    // This is drawn until weather JSON has been stored in the widget state.
                    ReloadButton()
                }
            }
        }
    }
}
