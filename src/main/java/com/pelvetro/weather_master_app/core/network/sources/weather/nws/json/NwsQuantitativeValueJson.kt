package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

/**
 * A measured or forecast value in the WMO unit the service sends with it (e.g. "wmoUnit:degC",
 * "wmoUnit:Pa"); value is null when the station or the forecast has none.
 */
data class NwsQuantitativeValueJson(
    val value: Double?
)
