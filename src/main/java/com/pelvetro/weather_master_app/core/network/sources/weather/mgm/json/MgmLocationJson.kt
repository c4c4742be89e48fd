package com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json

import com.google.gson.annotations.SerializedName

/**
 * A place (il: province, ilce: district) and the numbers of its observation, hourly and daily
 * forecast stations.
 */
data class MgmLocationJson(
    val il: String?,
    val ilce: String?,
    @SerializedName("sondurumIstNo") val currentStationId: Long?,
    @SerializedName("saatlikTahminIstNo") val hourlyStationId: Long?,
    @SerializedName("gunlukTahminIstNo") val dailyStationId: Long?
)
