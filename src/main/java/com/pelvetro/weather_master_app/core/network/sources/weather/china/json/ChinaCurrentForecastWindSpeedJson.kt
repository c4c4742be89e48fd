/*
 * Gson model for a current wind speed; value stays null when missing.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaCurrentForecastWindSpeedJson(
    val value: String?
)
