/*
 * Wraps daily precipitation probabilities, kept as strings in the JSON's list order.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaDailyForecastPrecipitationProbabilityJson(
    val value: List<String>
)
