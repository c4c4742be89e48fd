/*
 * Gson fills points from the JSON key "properties" because the Kotlin field name differs.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

import com.google.gson.annotations.SerializedName

data class NwsGridPointsJson(
    @SerializedName("properties")
    val points: NwsGridPointsValuesJson,
)
