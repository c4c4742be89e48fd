/*
 * The shape of a current_weather answer: one object whose nested values are all nullable, so a
 * missing field decodes to null rather than failing.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.dwd.json

import com.google.gson.annotations.SerializedName

/**
 * The latest observation of the nearest station; wind is the 10-minute mean.
 */
data class DwdCurrentWeatherJson(
    val weather: DwdCurrentWeatherValuesJson
)

/**
 * SerializedName maps the service's snake_case keys onto these fields, e.g. wind_speed_10 becomes
 * windSpeed.
 */
data class DwdCurrentWeatherValuesJson(
    val temperature: Double?,
    @SerializedName("relative_humidity") val relativeHumidity: Double?,
    @SerializedName("dew_point") val dewPoint: Double?,
    @SerializedName("pressure_msl") val pressureMsl: Double?,
    @SerializedName("wind_speed_10") val windSpeed: Double?,
    @SerializedName("wind_direction_10") val windDirection: Double?,
    @SerializedName("cloud_cover") val cloudCover: Double?,
    val visibility: Double?,
    val icon: String?
)
