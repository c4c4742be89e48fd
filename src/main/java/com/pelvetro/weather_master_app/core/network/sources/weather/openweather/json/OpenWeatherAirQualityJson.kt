/*
 * Gson shapes of the OpenWeather air-pollution answer: a list of items, each with a time and a
 * components block.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json

import com.google.gson.annotations.SerializedName

/**
 * Air pollution hours: dt in epoch seconds, concentrations in µg/m³.
 */
data class OpenWeatherAirQualityJson(val list: List<OpenWeatherAirQualityItemJson>)

data class OpenWeatherAirQualityItemJson(
    val dt: Long,
    val components: OpenWeatherAirQualityComponentsJson,
)

/**
 * pm2_5 keeps the API's name in Kotlin as well.
 */
data class OpenWeatherAirQualityComponentsJson(
    val co: Double?,
    val no2: Double?,
    val o3: Double?,
    val so2: Double?,
    @SerializedName("pm2_5") val pm2_5: Double?,
    val pm10: Double?,
)
