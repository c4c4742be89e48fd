package com.pelvetro.weather_master_app.core.network.sources.weather.imd.json

import com.google.gson.annotations.SerializedName

/**
 * The forecast answer. IMD sends numbers as text (blank when missing) and times in IST without an
 * offset ("2024-05-01 14:00", dates "2024-05-01", sun times "05:42").
 */
data class ImdForecastJson(
    @SerializedName("Hourly") val hourly: List<ImdHourlyJson>?,
    @SerializedName("Daily") val daily: List<ImdDailyJson>?
)

/** One hour: °C, %, km/h, degrees, mm, hPa, and IMD's sky text. */
data class ImdHourlyJson(
    @SerializedName("Date_Time") val dateTime: String,
    @SerializedName("Temperature") val temperature: String?,
    @SerializedName("Feels_Like") val feelsLike: String?,
    @SerializedName("Dew_Point") val dewPoint: String?,
    @SerializedName("Relative_Humidity") val humidity: String?,
    @SerializedName("Wind_Speed_KMPH") val windSpeed: String?,
    @SerializedName("Wind_Direction") val windDirection: String?,
    @SerializedName("Rainfall_MM") val rainfall: String?,
    @SerializedName("Rain_Probability") val rainProbability: String?,
    @SerializedName("Mean_Sea_Level_Pressure") val pressure: String?,
    @SerializedName("Cloud_Cover") val cloudCover: String?,
    @SerializedName("Weather") val weather: String?
)

/** One day; humidity is read at 08:30 and 17:30 IST. */
data class ImdDailyJson(
    @SerializedName("Date") val date: String,
    @SerializedName("Max_Temp") val maxTemperature: String?,
    @SerializedName("Min_Temp") val minTemperature: String?,
    @SerializedName("Weather") val weather: String?,
    @SerializedName("Rainfall_MM") val rainfall: String?,
    @SerializedName("Rain_Probability") val rainProbability: String?,
    @SerializedName("Relative_Humidity_0830") val humidityMorning: String?,
    @SerializedName("Relative_Humidity_1730") val humidityEvening: String?,
    @SerializedName("Wind_Speed_KMPH") val windSpeed: String?,
    @SerializedName("Wind_Direction") val windDirection: String?,
    @SerializedName("Sunrise") val sunrise: String?,
    @SerializedName("Sunset") val sunset: String?
)
