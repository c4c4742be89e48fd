package com.pelvetro.weather_master_app.widgets.model

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import kotlinx.serialization.Serializable

/**
 * A location's weather already formatted for the widgets (temperatures with their unit, drawable
 * ids for icons); stored as JSON in each widget's state.
 */
@Serializable
data class WidgetWeather(
    val locationName: String,
    val currentTemp: String,
    val currentCondition: String,
    val currentIcon: Int,
    val weatherCondition: WeatherCondition,
    val currentFrog: Int,
    val summary: String = "",
    val uvIndex: String = "",
    val maxUvIndex: String = "",
    val maxUvTime: String = "",
    val hourly: List<WidgetHourItem> = emptyList(),
    val daily: List<WidgetDailyItem> = emptyList(),
)

/**
 * One forecast hour; precipitationProbability is formatted (e.g. "30%"), null when the source has none.
 */
@Serializable
data class WidgetHourItem(
    val time: String,
    val temp: String,
    val conditionIcon: Int,
    val precipitationProbability: String? = null,
)
