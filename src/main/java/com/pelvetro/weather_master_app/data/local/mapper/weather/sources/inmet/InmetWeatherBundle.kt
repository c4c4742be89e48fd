package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.inmet

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json.InmetDayJson
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json.InmetHourlyEntryJson

/**
 * The municipal forecast (keyed by IBGE code, then date) and today's observations of the nearest
 * station, null when there are none.
 */
data class InmetWeatherBundle(
    val forecast: Map<String, Map<String, InmetDayJson>>,
    val observations: List<InmetHourlyEntryJson>?
)
