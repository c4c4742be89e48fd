package com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json

/**
 * One UTC day as sent (time like "2024-05-01T00:00Z"); the midday values stand for the day, in the
 * hourly series' units.
 */
data class MetOfficeDailyForecastTimeSeriesJson(
    val time: String,
    val dayMaxScreenTemperature: Double?,
    val nightMinScreenTemperature: Double?,
    val midday10MWindSpeed: Double?,
    val midday10MWindDirection: Int?,
    val middayRelativeHumidity: Double?,
    val middayVisibility: Int?,
    val middayMslp: Int?,
    val maxUvIndex: Int?,
    val daySignificantWeatherCode: Int?,
    val dayProbabilityOfPrecipitation: Int?
)
