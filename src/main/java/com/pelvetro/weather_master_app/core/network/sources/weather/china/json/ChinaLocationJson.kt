/*
 * Holds a location's two nullable string fields, key and locationKey.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaLocationJson(
    val key: String?,
    val locationKey: String?
)
