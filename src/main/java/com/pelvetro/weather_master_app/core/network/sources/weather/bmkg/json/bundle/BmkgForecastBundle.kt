package com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.json.bundle

import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.json.BmkgCurrentJson
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.json.BmkgForecastJson

/** The present weather and the forecast one BMKG forecast is built from. */
data class BmkgForecastBundle(
    val current: BmkgCurrentJson,
    val forecast: BmkgForecastJson
)
