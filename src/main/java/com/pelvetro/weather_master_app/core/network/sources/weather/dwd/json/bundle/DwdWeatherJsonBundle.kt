/*
 * Pairs the current-conditions JSON and the forecast JSON from the DWD source so both travel
 * together as one value.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.dwd.json.bundle

import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.json.DwdCurrentWeatherJson
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.json.DwdWeatherForecastJson

data class DwdWeatherJsonBundle(
    val current: DwdCurrentWeatherJson, val forecastJson: DwdWeatherForecastJson,
)
