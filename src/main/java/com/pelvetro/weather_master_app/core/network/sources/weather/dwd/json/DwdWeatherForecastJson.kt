/*
 * The shape of a weather answer: a list of hourly records, each with a required timestamp and
 * otherwise nullable readings.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.dwd.json

import com.google.gson.annotations.SerializedName

/**
 * Hourly records in time order; precipitation is the amount of the hour ending at timestamp, and
 * condition is Bright Sky's "dry", "fog", "rain", "sleet", "snow", "hail" or "thunderstorm".
 */
data class DwdWeatherForecastJson(
    val weather: List<DwdWeatherForecastValuesJson>
)

/**
 * timestamp is the only non-null field, and precipitationProbability is the only integer reading;
 * snake_case keys are mapped by SerializedName.
 */
data class DwdWeatherForecastValuesJson(
    val timestamp: String,
    val temperature: Double?,
    val precipitation: Double?,
    @SerializedName("precipitation_probability") val precipitationProbability: Int?,
    @SerializedName("relative_humidity") val relativeHumidity: Double?,
    @SerializedName("dew_point") val dewPoint: Double?,
    @SerializedName("pressure_msl") val pressureMsl: Double?,
    @SerializedName("wind_speed") val windSpeed: Double?,
    @SerializedName("wind_direction") val windDirection: Double?,
    val visibility: Double?,
    val condition: String?,
    val icon: String?
)
