/*
 * Draws the weather widget from stored state, choosing a layout by the configured variant. Each
 * composition reads the current WeatherWidgetStateJson and decodes its json text into a
 * WidgetWeather. If weather data exists, a full-size clickable box opens MainActivity and holds
 * the variant's composable, which gets the config, colors, context and weather. If no json is
 * stored, only a ReloadButton is drawn.
 */
package com.pelvetro.weather_master_app.widgets.weather4

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.action.actionStartActivity
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateJson
import com.pelvetro.weather_master_app.widgets.model.WidgetVariant
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.params.WidgetSizePoints
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.weather4.ui.variants.Weather4ClockDate
import com.pelvetro.weather_master_app.widgets.weather4.ui.variants.Weather4ClockHorizontal
import com.pelvetro.weather_master_app.widgets.weather4.ui.variants.Weather4ClockVerticalDate
import com.pelvetro.weather_master_app.widgets.weather4.ui.variants.Weather4Date
import com.pelvetro.weather_master_app.widgets.weather4.ui.variants.Weather4DatePill
import com.pelvetro.weather_master_app.widgets.params.getWidgetParams
import kotlinx.serialization.json.Json

class Weather4Widget : GlanceAppWidget() {
    /**
     * In responsive mode, Glance composes the content once for each size in SIZES. LocalSize then
     * reports the matching size point, not the exact widget size.
     */
    override val sizeMode = SizeMode.Responsive(WidgetSizePoints.SIZES)
    /**
     * currentState below reads through this definition, so it must hold WeatherWidgetStateJson.
     */
    override val stateDefinition = WeatherWidgetStateDefinition
    override suspend fun provideGlance(
        context: Context,
        id: GlanceId
    ) {
        provideContent {
            val size = LocalSize.current
            val widgetParams = getWidgetParams(size)

            // Reading state here makes the content recompose whenever the stored state is updated.
            val cfgState = currentState<WeatherWidgetStateJson>()

            val colors = WidgetColors()

            val json = Json

            // A null json string skips decoding, so weather becomes null and the else branch runs.
            // Malformed text makes decodeFromString throw instead of falling back to the reload
            // button.
            val weather = cfgState.json?.let { s ->
                json.decodeFromString(WidgetWeather.serializer(), s)
            }
            if (weather != null) {
                val config = cfgState.config

                // Tapping anywhere on the widget starts MainActivity with an empty parameter set.
                Box(
                    modifier = GlanceModifier.fillMaxSize().clickable(
                        actionStartActivity<MainActivity>(
                            parameters = actionParametersOf()
                        )
                    )
                ) {
                    // Any variant not listed, including ones added later, is drawn with the Date
                    // layout through the else branch.
                    when (config.variant) {
                        WidgetVariant.DATE -> Weather4Date(config, colors, context, weather)
                        WidgetVariant.DATE_PILL -> Weather4DatePill(config, colors, context, weather)
                        WidgetVariant.CLOCK_DATE -> Weather4ClockDate(
                            config,
                            colors,
                            context,
                            weather
                        )
                        WidgetVariant.CLOCK_VERTICAL -> Weather4ClockVerticalDate(
                            config,
                            colors,
                            context,
                            weather
                        )
                        WidgetVariant.CLOCK_HORIZONTAL -> Weather4ClockHorizontal(
                            config,
                            colors,
                            context,
                            weather
                        )
                        else -> Weather4Date(config, colors, context, weather)
                    }
                }
            } else {
                // Shown until weather json has been stored for this widget.
                ReloadButton()
            }
        }
    }
}
