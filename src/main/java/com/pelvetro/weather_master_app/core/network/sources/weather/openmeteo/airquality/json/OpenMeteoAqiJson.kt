/*
 * Top-level air-quality answer; either block is null when the body lacks it.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality.json

data class OpenMeteoAqiJson(
    val current: OpenMeteoAqiCurrentJson?,
    val hourly: OpenMeteoAqiHourlyJson?
)
