package com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json

import com.google.gson.annotations.SerializedName

/**
 * The numbers of a place's observation, hourly and daily forecast stations.
 */
data class MgmLocationJson(
    @SerializedName("sondurumIstNo") val currentStationId: Long?,
    @SerializedName("saatlikTahminIstNo") val hourlyStationId: Long?,
    @SerializedName("gunlukTahminIstNo") val dailyStationId: Long?
)
