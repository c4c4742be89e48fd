package com.pelvetro.weather_master_app.core.model.domain.airquality

/**
 * One forecast hour in µg/m³; time is epoch seconds.
 */
data class AirQualityHourly(
    val pm10: Double?,
    val pm25: Double?,
    val carbonMonoxide: Double?,
    val nitrogenDioxide: Double?,
    val sulphurDioxide: Double?,
    val ozone: Double?,
    val time: Long
)
