/*
 * Groups a day's wind "Speed" and "Direction" objects, each of which Gson parses into its own
 * single-number class.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.json

import com.google.gson.annotations.SerializedName

data class AccuDailyWeatherWindJson (
    @SerializedName("Speed")
    val speed: AccuDailyWeatherWindSpeedValueJson,
    @SerializedName("Direction")
    val direction: AccuDailyWeatherWindDirectionValueJson
)
