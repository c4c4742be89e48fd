/*
 * Pairs a current-weather response with a forecast response so both travel as one value.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json.bundle

import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json.MeteoamCurrentWeatherJson
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json.MeteoamForecastWeatherJson

/**
 * Both fields are non-nullable, so each bundle must carry both parts.
 */
data class MeteoamWeatherBundle(
    val current: MeteoamCurrentWeatherJson,
    val forecast: MeteoamForecastWeatherJson
)
