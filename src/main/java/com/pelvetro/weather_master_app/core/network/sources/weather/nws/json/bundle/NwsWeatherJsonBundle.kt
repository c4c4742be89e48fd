package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.bundle

import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsCurrentForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsGridPointDataJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsHourlyForecastJson

/**
 * The four answers one NWS fetch combines: 12-hour periods, the station's observation, the hourly
 * periods and the raw grid.
 */
data class NwsWeatherJsonBundle(
    val weather: NwsForecastJson,
    val current: NwsCurrentForecastJson,
    val hourly: NwsHourlyForecastJson,
    val gridData: NwsGridPointDataJson
)
