/*
 * Root of the parsed dataset; records leads down through location groups to each single location.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json

data class CwaDatasetJson(
    val success: String?,
    val records:  CwaRecordsJson?,
)
