/*
 * Renders a home-screen widget that shows the day's summary from weather data held in the widget's
 * Glance state. On each composition, the JSON string in WeatherWidgetStateJson is decoded into
 * WidgetWeather. When that string is null, the widget shows a ReloadButton in place of the header
 * and summary. Tapping anywhere on the widget opens MainActivity, and its background comes from
 * appWidgetBackgroundShape.
 */
package com.pelvetro.weather_master_app.widgets.summary

import android.content.Context

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateJson
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton

import kotlinx.serialization.json.Json

class SummaryWidget : GlanceAppWidget() {


    /**
     * The type read with currentState below must match the state type this definition stores.
     */
    override val stateDefinition: WeatherWidgetStateDefinition = WeatherWidgetStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val state = currentState<WeatherWidgetStateJson>()
            // Decoding runs inside provideContent, so it repeats whenever the state changes; a
            // null json yields a null weather and selects the reload branch.
            val weather = state.json?.let {
                Json.decodeFromString<WidgetWeather>(it)
            }

            // fillMaxSize makes both the background and the click target cover the full widget
            // area, in the loaded and the reload state alike.
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .appWidgetBackgroundShape()
                    .clickable(actionStartActivity<MainActivity>())
            ) {
                if (weather != null) {
                    Column (modifier = GlanceModifier.padding(16.dp).fillMaxSize()) {
                        Row {
                            // Tinting with the theme's secondary color makes the icon match the
                            // heading text beside it.
                            Image(
                                provider = ImageProvider(R.drawable.article_24px),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(GlanceTheme.colors.secondary)
                            )

                            Spacer(GlanceModifier.width(5.dp))

                            Text(
                                text ="${context.getString(R.string.setting_day_summary)}",
                                style = TextStyle(
                                    color = GlanceTheme.colors.secondary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )


                        }


                        // This 5 dp gap separates the header row from the summary, the same
                        // spacing used between the icon and the heading.
                        Spacer(modifier = GlanceModifier.height(5.dp))
                        Text(
                            text = weather.summary,
                            style = TextStyle(
                                color = GlanceTheme.colors.onSurface,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        )

                    }

                } else {
                    ReloadButton()
                }
            }
        }
    }

}
