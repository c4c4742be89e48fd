/*
 * Wraps the snowfall-amount entries listed under the values key.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

data class NwsGridPointDataSnowfallAmountJson(
    val values: List<NwsGridPointDataSnowfallAmountValuesJson>
)
