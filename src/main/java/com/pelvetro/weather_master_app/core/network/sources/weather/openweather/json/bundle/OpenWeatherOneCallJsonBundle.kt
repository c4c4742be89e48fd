/*
 * Groups the current, hourly and daily parts of a one-call weather response into one value that
 * can be passed around as a whole.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.bundle

import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.onecall.OpenWeatherOneCallCurrentJson
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.onecall.OpenWeatherOneCallDailyJson
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.onecall.OpenWeatherOneCallHourlyJson

/**
 * Each part is a non-nullable property, so Kotlin callers must supply all three to build one.
 */
data class OpenWeatherOneCallJsonBundle(
    val current: OpenWeatherOneCallCurrentJson,
    val hourly: OpenWeatherOneCallHourlyJson,
    val daily: OpenWeatherOneCallDailyJson
)
