/*
 * Renders the UV index widget. Each composition reads the stored state and decodes the weather
 * JSON. With data, it draws a clickable column with the UV label, the current index, today's
 * maximum and the time of that maximum; without data it draws only ReloadButton. Colours come from
 * WidgetColors for the config's theme pair, with GlanceTheme fallbacks, and every font size is a
 * base size times the config's font factor.
 */
package com.pelvetro.weather_master_app.widgets.uvindex

import android.content.Context
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateJson
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.params.WidgetSizePoints
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import com.pelvetro.weather_master_app.widgets.weather5.appWidgetBackgroundShape
import kotlinx.serialization.json.Json

/**
 * The current UV index with today's maximum and the hour it is reached.
 */
class UvIndexWidget : GlanceAppWidget() {
    /**
     * Glance composes the layout once for each of the four size points; the layout itself does not
     * change between them.
     */
    override val sizeMode = SizeMode.Responsive(WidgetSizePoints.SIZES)
    override val stateDefinition = WeatherWidgetStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val state = currentState<WeatherWidgetStateJson>()
            val weather = state.json?.let { Json.decodeFromString<WidgetWeather>(it) }
            val config = state.config
            val colors = WidgetColors()
            // Returning from provideContent's lambda here ends this composition with only the
            // reload button drawn.
            if (weather == null) {
                ReloadButton()
                return@provideContent
            }
            // Only the first value of the colour pair is used; when WidgetColors has none for the
            // theme pair, the surface colours apply.
            val text = colors.getTextColor(config.widgetTextTheme, config.widgetTheme)?.first
                ?: GlanceTheme.colors.onSurface
            val secondary = colors.getTextVariantColor(config.widgetTextTheme, config.widgetTheme)
                ?: GlanceTheme.colors.onSurfaceVariant
            val base = GlanceModifier.fillMaxSize()
            // Transparent draws no background, so only the full-size modifier remains.
            val background = if (config.widgetTheme == WidgetTheme.TRANSPARENT) base
            else appWidgetBackgroundShape(base, config.widgetTheme, colors)
            val res = LocalContext.current

            // clickable comes before padding, so the 16 dp border is part of the tap area too.
            Column(background.clickable(actionStartActivity<MainActivity>()).padding(16.dp)) {
                Text(
                    res.getString(R.string.weather_uv_index),
                    style = TextStyle(color = secondary, fontSize = (16 * config.fontSize).sp)
                )
                // The index is the dominant text at 48 sp times the factor, for example 36 sp at
                // 0.75.
                Text(
                    weather.uvIndex,
                    style = TextStyle(color = text, fontSize = (48 * config.fontSize).sp, fontWeight = FontWeight.Bold)
                )
                Spacer(GlanceModifier.height(4.dp))
                // This reads as label, colon, value; the next line puts the time straight after
                // its label with no colon.
                Text(
                    "${res.getString(R.string.widget_weather_today_max_uv)}: ${weather.maxUvIndex}",
                    style = TextStyle(color = text, fontSize = (14 * config.fontSize).sp)
                )
                Text(
                    "${res.getString(R.string.widget_weather_today_max_uv_at)} ${weather.maxUvTime}",
                    style = TextStyle(color = secondary, fontSize = (14 * config.fontSize).sp)
                )
            }
        }
    }
}
