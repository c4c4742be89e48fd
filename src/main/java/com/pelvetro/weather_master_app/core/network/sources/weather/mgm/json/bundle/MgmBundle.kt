package com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.bundle

import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.MgmCurrentJson
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.MgmDailyJson
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.MgmHourlyForecastJson

/**
 * One MGM fetch: the latest observation (null when the station sent none), the five days and the
 * hourly steps.
 */
data class MgmBundle(
    val currentList: MgmCurrentJson?,
    val dailyList: MgmDailyJson,
    val hourlyList: List<MgmHourlyForecastJson>
)
