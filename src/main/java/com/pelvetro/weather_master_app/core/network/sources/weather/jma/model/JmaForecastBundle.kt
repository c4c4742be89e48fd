package com.pelvetro.weather_master_app.core.network.sources.weather.jma.model

import com.pelvetro.weather_master_app.core.network.sources.weather.jma.json.JmaAmedasObservationJson
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.json.JmaForecastReportJson
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.json.JmaHourlyJson

/**
 * What one JMA fetch brings: the area's time series, the office forecast and the latest AMeDAS
 * observation (null when the station had none).
 */
data class JmaForecastBundle(
    val hourly: JmaHourlyJson,
    val forecast: List<JmaForecastReportJson>,
    val amedas: JmaAmedasObservationJson?
)
