/*
 * Top-level current air-quality response: pollutant data plus the time it applies to.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json

import com.google.gson.annotations.SerializedName

data class AccuAqiJson(
    val data: AccuAqiDataJson,

    @SerializedName("epochDate")
    val timeSeconds: Long
)
