/*
 * An empty suspend body that fits the suspend (AirQualityResult) -> Unit type getData expects for
 * onAirQuality.
 */
package com.pelvetro.weather_master_app.data.worker

import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult

/**
 * Callback for an air quality result that does nothing; passing it discards the value.
 */
internal class IgnoreAirQuality : suspend (AirQualityResult) -> Unit {
    override suspend fun invoke(it: AirQualityResult) {

    }
}
