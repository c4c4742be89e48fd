/*
 * Gson models for AccuWeather current conditions, nested the way the API nests them. Each measured
 * quantity is an object whose Metric child carries the number, so a reader goes from temperature
 * to metric to value to reach it.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.json

import com.google.gson.annotations.SerializedName

/**
 * One current-conditions reading (details=true); each measured value carries its metric form
 * (°C, km/h, km, hPa).
 */
data class AccuCurrentWeatherJson(
    @SerializedName("WeatherIcon") val weatherIcon: Int?,
    @SerializedName("Temperature") val temperature: AccuCurrentWeatherMeasureJson,
    @SerializedName("RealFeelTemperature") val feelsLike: AccuCurrentWeatherMeasureJson,
    @SerializedName("RelativeHumidity") val humidity: Int?,
    @SerializedName("DewPoint") val dewPoint: AccuCurrentWeatherMeasureJson,
    @SerializedName("Wind") val wind: AccuCurrentWeatherWindJson,
    @SerializedName("UVIndex") val uvIndex: Double?,
    @SerializedName("Visibility") val visibility: AccuCurrentWeatherMeasureJson,
    @SerializedName("Pressure") val pressure: AccuCurrentWeatherMeasureJson
)

/**
 * Only the Metric branch is mapped. Gson skips JSON keys that have no matching field, so any other
 * unit branch is ignored.
 */
data class AccuCurrentWeatherMeasureJson(
    @SerializedName("Metric") val metric: AccuCurrentWeatherValueJson
)

/**
 * The value is nullable, so a missing number deserializes to null instead of a default.
 */
data class AccuCurrentWeatherValueJson(
    @SerializedName("Value") val value: Double?
)

/**
 * Wind speed reuses the metric measure shape, while direction is its own object holding whole
 * degrees.
 */
data class AccuCurrentWeatherWindJson(
    @SerializedName("Speed") val speed: AccuCurrentWeatherMeasureJson,
    @SerializedName("Direction") val direction: AccuWindDirectionJson
)

/**
 * The hourly wind model also uses this type, so a change here affects both.
 */
data class AccuWindDirectionJson(
    @SerializedName("Degrees") val degrees: Int?
)
