package com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json

/**
 * One hour as sent: time like "2024-05-01T14:00Z", temperatures in °C, wind in m/s, visibility in
 * metres, mslp in pascals, precipitation in mm.
 */
data class MetOfficeHourlyForecastTimeSeriesJson(
    val time: String,
    val screenTemperature: Double?,
    val feelsLikeTemperature: Double?,
    val screenDewPointTemperature: Double?,
    val screenRelativeHumidity: Double?,
    val windSpeed10m: Double?,
    val windDirectionFrom10m: Int?,
    val visibility: Int?,
    val mslp: Int?,
    val uvIndex: Int?,
    val significantWeatherCode: Int?,
    val totalPrecipAmount: Double?,
    val probOfPrecipitation: Int?
)
