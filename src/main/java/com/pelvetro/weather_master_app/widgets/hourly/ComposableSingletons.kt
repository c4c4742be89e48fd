/*
 * Builds the hourly widget's content from stored widget state. It reads WeatherWidgetStateJson
 * with currentState and decodes its json string into WidgetWeather. When that works, it draws a
 * full-size tappable box holding a centred row of WidgetHourlyItem entries, styled by the stored
 * config. When no weather string is stored, it shows a ReloadButton instead.
 */
package com.pelvetro.weather_master_app.widgets.hourly

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth

import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateJson
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.weather.components.WidgetHourlyItem

import kotlinx.serialization.json.Json

object ComposableSingletons {
  internal val lambda1464819099: @Composable () -> Unit = {
            val json = currentState<WeatherWidgetStateJson>()
            val data = json.json?.let {
               Json.decodeFromString<WidgetWeather>(
                  it
               )
            }
            val colors = WidgetColors()
            val config = json.config

            if (data != null) {
               // With the TRANSPARENT theme the box only fills the widget and gets no background.
               // Every other theme gets a coloured, rounded background from
               // appWidgetBackgroundShape.
               val backgroundModifier = when (config.widgetTheme) {
                  WidgetTheme.TRANSPARENT -> GlanceModifier.fillMaxSize()
                  else -> appWidgetBackgroundShape(
                     GlanceModifier.fillMaxSize(),
                     config.widgetTheme,
                     colors
                  )
               }

               // Only the first colour of the pair is used below. The fallback pair leaves its
               // second slot null, so callers must not rely on it.
               val textColor = colors.getTextColor(json.config.widgetTextTheme, json.config.widgetTheme) ?: Pair(GlanceTheme.colors.onSurface, null)

               // If none set, fallback to GlanceTheme.colors.onSurfaceVariant
               val textSecondaryColor =
                  colors.getTextVariantColor(json.config.widgetTextTheme, json.config.widgetTheme)
                     ?: GlanceTheme.colors.onSurfaceVariant


               // Tapping anywhere on the widget opens MainActivity.
               Box(
                  modifier = backgroundModifier
                     .clickable(actionStartActivity<MainActivity>())
               ) {
                  Row(
                     modifier = GlanceModifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                     horizontalAlignment = Alignment.CenterHorizontally,
                     verticalAlignment = Alignment.CenterVertically
                  ) {

                     // These scale the base sizes by config multipliers. For example, an iconSize
                     // of 1.5 gives 33f, and a fontSize of 1.0 keeps 14f.
                     val iconSize = 22f * config.iconSize
                     val fontSize = 14f * config.fontSize


                     // take keeps at most hourlyCount entries. For example, 8 hours with a count
                     // of 5 draws the first five. A count larger than the list draws every entry,
                     // and 0 leaves the row empty. A negative count makes take throw.
                     data.hourly.take(config.hourlyCount).forEach { hour ->
                        WidgetHourlyItem(
                           hour = hour.time,
                           temp = hour.temp,
                           icon = hour.conditionIcon,
                           fontSize = fontSize,
                           iconSize = iconSize,
                           titleColor = textColor.first,
                           secondaryColor = textSecondaryColor,
                           padding = 10.dp,
                           precipitation = if (config.showPrecipitationProbability) hour.precipitationProbability else null
                        )
                     }
                  }
               }
            } else {
               // No stored weather yet, so offer a manual reload
               ReloadButton()
            }
  }
}
