package com.pelvetro.weather_master_app.widgets.config

import com.pelvetro.weather_master_app.widgets.model.WidgetVariant
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTextTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import kotlinx.serialization.Serializable

/**
 * Options a widget's config screen sets; fontSize and iconSize scale the widget's base sizes,
 * clockSize is the clock's text size in sp.
 */
@Serializable
data class WidgetConfig(
    val widgetTheme: WidgetTheme = WidgetTheme.AUTO,
    val widgetTextTheme: WidgetTextTheme = WidgetTextTheme.AUTO,
    val fontSize: Float = 1f,
    val iconSize: Float = 1f,
    val variant: WidgetVariant = WidgetVariant.LARGE,
    val hourlyCount: Int = 6,
    val dailyCount: Int = 4,
    val dateFormat: String = "EEE d MMM",
    val showPrecipitationProbability: Boolean = false,
    val isDisplayHourly: Boolean = false,
    val isWeatherBackground: Boolean = false,
    val showDailyInsteadOfCurrent: Boolean = false,
    val showClock: Boolean = true,
    val clockSize: Float = 56f,
    val hideWeather: Boolean = false,
)
