/*
 * Renders a home-screen weather widget with Glance. On each composition it reads the widget's
 * stored state, decodes its optional JSON payload into WidgetWeather, and picks one of three
 * layouts from the stored config. The whole surface opens MainActivity when tapped. The background
 * comes from appWidgetBackgroundShape unless the theme is TRANSPARENT. The state type is fixed by
 * stateDefinition, and provideGlance casts to it.
 */
package com.pelvetro.weather_master_app.widgets.weather

import android.content.Context
import android.os.Build

import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.LocalState
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize

import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateJson
import com.pelvetro.weather_master_app.widgets.model.WidgetVariant
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.params.WidgetSizePoints
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import com.pelvetro.weather_master_app.widgets.weather.ui.variants.WeatherWidgetCompact
import com.pelvetro.weather_master_app.widgets.weather.ui.variants.WeatherWidgetLarge
import com.pelvetro.weather_master_app.widgets.weather.ui.variants.WeatherWidgetSmall

import kotlinx.serialization.json.Json

class WeatherWidget : GlanceAppWidget() {


    /**
     * Responsive mode composes the content once for each size in WidgetSizePoints.SIZES, so
     * LocalSize reports one of those points rather than the exact host size.
     */
    override val sizeMode = SizeMode.Responsive(WidgetSizePoints.SIZES)

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val size = LocalSize.current
            val current = LocalState.current

            // This cast holds only because stateDefinition is WeatherWidgetStateDefinition; any
            // other state type would throw ClassCastException here.
            val state = current as WeatherWidgetStateJson
            val colors = WidgetColors()


            // Null json gives null weather, which is passed unchanged to whichever layout is
            // chosen; malformed JSON makes decodeFromString throw during composition.
            val weather = state.json?.let {
                Json.decodeFromString<WidgetWeather>(it)
            }


            with(state) {

                Box(
                    modifier = (when (config.widgetTheme) {
                        // TRANSPARENT skips both the background colour and the rounded corners,
                        // keeping only the full-size fill.
                        WidgetTheme.TRANSPARENT -> GlanceModifier.fillMaxSize()
                        else -> appWidgetBackgroundShape(GlanceModifier.fillMaxSize(), config.widgetTheme, colors)
                    }
                            ).clickable(
                        actionStartActivity<MainActivity>(
                            actionParametersOf()
                        )
                    ),
                    content = {
                        when (config.variant) {
                            // Only LARGE receives hourlyCount; any variant other than LARGE and
                            // COMPACT falls back to WeatherWidgetSmall.
                            WidgetVariant.LARGE -> WeatherWidgetLarge(weather, config.hourlyCount, config, colors)
                            WidgetVariant.COMPACT -> WeatherWidgetCompact(weather, colors, config)
                            else -> WeatherWidgetSmall(weather, config, colors)
                        }
                    }
                )
            }
        }
    }


    override val stateDefinition = WeatherWidgetStateDefinition
}

@Composable
private fun appWidgetBackgroundShape(modifier: GlanceModifier, theme: WidgetTheme, widgetColors: WidgetColors): GlanceModifier {
    // A null result falls back to the Glance theme's widgetBackground colour in both branches
    // below.
    val backgroundColor = widgetColors.getBackgroundColor(theme)

    // VERSION_CODES.S is API 31, the first level that provides
    // system_app_widget_background_radius.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        modifier
            .cornerRadius(android.R.dimen.system_app_widget_background_radius)
            .background(backgroundColor ?: GlanceTheme.colors.widgetBackground)
    } else {
        // Older releases have no system corner radius, so a rounded drawable is tinted instead
        modifier.background(
            imageProvider = ImageProvider(R.drawable.weather_widget_background),
            colorFilter = ColorFilter.tint(backgroundColor ?: GlanceTheme.colors.widgetBackground)
        )
    }
}
