/*
 * Groups one forecast's wind direction and speed models under the wind key.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaDailyForecastWindJson(
    val direction: ChinaDailyForecastWindDirectionJson,
    val speed: ChinaDailyForecastWindSpeedJson
)
