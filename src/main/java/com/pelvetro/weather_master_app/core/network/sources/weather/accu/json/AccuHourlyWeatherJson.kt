/*
 * Gson models for one AccuWeather forecast hour; AccuWeatherBundle holds a list of them. Unlike
 * the current-conditions models, each measured value sits directly in a Value object with no
 * Metric wrapper.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.json

import com.google.gson.annotations.SerializedName

/**
 * One forecast hour (details=true, metric=true): °C, km/h, mm of rain, cm of snow, km of
 * visibility; time is epoch seconds.
 */
data class AccuHourlyWeatherJson(
    @SerializedName("EpochDateTime") val time: Long,
    @SerializedName("WeatherIcon") val weatherIcon: Int?,
    @SerializedName("Temperature") val temperature: AccuHourlyWeatherValueJson,
    @SerializedName("RelativeHumidity") val humidity: Int?,
    @SerializedName("Wind") val wind: AccuHourlyWeatherWindJson,
    @SerializedName("DewPoint") val dewPoint: AccuHourlyWeatherDewPointValueJson,
    @SerializedName("Rain") val rain: AccuHourlyWeatherValueJson,
    @SerializedName("Snow") val snowCm: AccuHourlyWeatherValueJson,
    @SerializedName("PrecipitationProbability") val precipitationProbability: Int?,
    @SerializedName("UVIndex") val uvIndex: Double?,
    @SerializedName("Visibility") val visibility: AccuHourlyWeatherValueJson
)

/**
 * Reused for temperature, rain, snow, visibility and wind speed. A null value means only that one
 * measure is absent.
 */
data class AccuHourlyWeatherValueJson(
    @SerializedName("Value") val value: Double?
)

/**
 * Direction reuses AccuWindDirectionJson from the current-conditions models.
 */
data class AccuHourlyWeatherWindJson(
    @SerializedName("Speed") val speed: AccuHourlyWeatherValueJson,
    @SerializedName("Direction") val direction: AccuWindDirectionJson
)
