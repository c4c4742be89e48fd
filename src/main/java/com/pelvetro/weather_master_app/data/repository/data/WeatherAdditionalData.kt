/*
 * Bundles optional extra weather data for a location: alerts, air quality, a location key and NWS
 * grid points.
 */
package com.pelvetro.weather_master_app.data.repository.data

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertsDataPack
import com.pelvetro.weather_master_app.core.model.weather.nws.NwsGridPoints

/**
 * Every field defaults to null, so callers can set only the parts they have and use copy to add
 * others later.
 */
data class WeatherAdditionalData(
    val alerts: AlertsDataPack? = null,
    val airQuality: AirQuality? = null,
    val locationKey: String? = null,
    val nwsGridPoints: NwsGridPoints? = null,
)
