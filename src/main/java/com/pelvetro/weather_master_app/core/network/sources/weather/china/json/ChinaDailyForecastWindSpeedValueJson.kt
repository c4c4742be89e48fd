/*
 * Holds one daily wind speed entry as nullable from and to strings.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaDailyForecastWindSpeedValueJson(
    val from: String?,
    val to: String?
)
