package com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.bundle

import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.AccuCurrentWeatherJson
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.AccuDailyWeatherJson
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.AccuHourlyWeatherJson

/** The three AccuWeather answers one forecast is built from. */
data class AccuWeatherBundle(
    val current: AccuCurrentWeatherJson,
    val hourly: List<AccuHourlyWeatherJson>,
    val daily: AccuDailyWeatherJson
)
