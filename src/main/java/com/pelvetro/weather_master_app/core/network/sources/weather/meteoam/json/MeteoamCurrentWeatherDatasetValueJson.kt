/*
 * Groups the current readings, which Gson fills from numbered JSON keys. Keys "4", "5" and "7"
 * have no field here, so Gson ignores them.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json

import com.google.gson.annotations.SerializedName

/**
 * Key "6" fills windSpeedKmh. Each field is its own wrapper that holds a nullable value under its
 * own key "0".
 */
data class MeteoamCurrentWeatherDatasetValueJson(
    @SerializedName("0") val temperature: MeteoamCurrentWeatherDatasetValueTemperatureJson,
    @SerializedName("1") val humidity: MeteoamCurrentWeatherDatasetValueHumidityJson,
    @SerializedName("2") val pressure: MeteoamCurrentWeatherDatasetValuePressureJson,
    @SerializedName("3") val windDirection: MeteoamCurrentWeatherDatasetValueWindDirectionJson,
    @SerializedName("6") val windSpeedKmh: MeteoamCurrentWeatherDatasetValueWindSpeedJson,
    @SerializedName("8") val icon: MeteoamCurrentWeatherDatasetValueIconJson,
)
