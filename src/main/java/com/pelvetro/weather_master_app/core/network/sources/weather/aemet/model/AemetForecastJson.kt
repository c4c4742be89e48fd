/*
 * Bundles a daily and an hourly forecast root into one value; unlike the neighbouring JSON
 * classes, neither field is nullable.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet.model

import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json.AemetDailyForecastRootJson
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json.AemetHourlyForecastRootJson

data class AemetForecastJson(
    val daily: AemetDailyForecastRootJson, val hourly: AemetHourlyForecastRootJson
)
