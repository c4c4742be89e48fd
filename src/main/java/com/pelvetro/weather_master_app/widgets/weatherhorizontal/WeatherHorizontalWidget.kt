/*
 * Renders the horizontal weather widget from stored Glance state, which holds a JSON string and a
 * config; each composition decodes the JSON into weather data. With data, a full-size box that
 * opens the main activity hosts one of three layouts, chosen by the configured variant. A
 * background shape is added unless the theme is transparent. Without data, only a reload button is
 * shown.
 */
package com.pelvetro.weather_master_app.widgets.weatherhorizontal

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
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
import com.pelvetro.weather_master_app.widgets.params.getWidgetParams
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import com.pelvetro.weather_master_app.widgets.weatherhorizontal.ui.variants.WeatherWidgetHorizontal
import com.pelvetro.weather_master_app.widgets.weatherhorizontal.ui.variants.WeatherWidgetHorizontalCompact
import com.pelvetro.weather_master_app.widgets.weatherhorizontal.ui.variants.WeatherWidgetHorizontalSmall

import kotlinx.serialization.json.Json

class WeatherHorizontalWidget : GlanceAppWidget() {
    /**
     * Responsive mode makes Glance compose the content once for each listed size, so LocalSize
     * below reports one of those sizes rather than the exact widget size.
     */
    override val sizeMode =
        SizeMode.Responsive(
            WidgetSizePoints.SIZES,
        )

    /**
     * currentState below reads the state that this definition stores.
     */
    override val stateDefinition = WeatherWidgetStateDefinition

    override suspend fun provideGlance(
        context: Context,
        id: GlanceId,
    ) {
        provideContent {
            val size = LocalSize.current
            val state = currentState<WeatherWidgetStateJson>()
            val widgetColors = WidgetColors()
            getWidgetParams(size)
            // A null json gives null weather and leads to the reload button; malformed JSON makes
            // decodeFromString throw rather than return null.
            val weather = state.json?.let { Json.decodeFromString<WidgetWeather>(it) }
            if (weather != null) {
                val backgroundModifier0 =
                    GlanceModifier
                        .fillMaxSize()
                // The transparent theme keeps only the fill-size modifier, so no background is
                // drawn; every other theme gets the rounded, colored background.
                val backgroundModifier =
                    when (state.config.widgetTheme) {
                        WidgetTheme
                            .TRANSPARENT,
                        -> backgroundModifier0
                        else -> backgroundModifier0.appWidgetBackgroundShape(state.config.widgetTheme, widgetColors)
                    }

                Box(
                    modifier = backgroundModifier.clickable(actionStartActivity<MainActivity>()),
                ) {
                    // LARGE and COMPACT have their own layouts, and any other variant falls back
                    // to the small one; all three receive the same decoded weather, config and
                    // colors.
                    when (state.config.variant) {
                        WidgetVariant.LARGE ->
                            WeatherWidgetHorizontal(
                                state = weather,
                                config = state.config,
                                widgetColors = widgetColors,
                            )

                        WidgetVariant.COMPACT ->
                            WeatherWidgetHorizontalCompact(
                                state = weather,
                                config = state.config,
                                widgetColors = widgetColors,
                            )

                        else ->
                            WeatherWidgetHorizontalSmall(
                                state = weather,
                                config = state.config,
                                widgetColors = widgetColors,
                            )
                    }
                }
            } else {
                // Shown whenever the stored json is null.
                ReloadButton()
            }
        }
    }
}
