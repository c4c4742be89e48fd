/*
 * Groups two CWA datasets, a short-range one and a weekly one, into one value.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.cwa.model

import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json.CwaDatasetJson

data class CwaForecastBundle(
    val shortRange: CwaDatasetJson,
    val weekly: CwaDatasetJson,
)
