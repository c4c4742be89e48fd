/*
 * One day's temperature bounds; JSON key from fills max, key to fills min.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

import com.google.gson.annotations.SerializedName

data class ChinaDailyForecastTemperatureValueJson(
    @SerializedName("from") // 最高温度
    val max: String?,
    @SerializedName("to")
    val min: String?
)
