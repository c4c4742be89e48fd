package com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json.bundle

import com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json.AccuAqiForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json.AccuAqiJson

/** The current air quality and its hourly forecast, fetched together. */
data class AccuAqiJsonBundle(
    val current: AccuAqiJson,
    val forecast: AccuAqiForecastJson
)
