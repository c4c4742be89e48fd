package com.pelvetro.weather_master_app.core.model.domain.airquality

/**
 * Current concentrations in µg/m³; usAqi is the source's own US AQI when it gives one.
 */
data class AirQualityCurrent(
    val usAqi: Int?,
    val pm10: Double?,
    val pm25: Double?,
    val carbonMonoxide: Double?,
    val nitrogenDioxide: Double?,
    val sulphurDioxide: Double?,
    val ozone: Double?,
    val lastUpdatedInMilli: Long
)
