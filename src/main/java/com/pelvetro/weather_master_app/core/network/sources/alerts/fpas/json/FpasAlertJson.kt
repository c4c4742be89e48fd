package com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.json

import com.google.gson.annotations.SerializedName

/** One CAP alert; info holds one block per language. */
data class FpasAlertJson(
    @SerializedName("info") val info: List<FpasAlertInfoJson>?
)

/** severity is a CAP word; effective, onset and expires are ISO 8601 with an offset. */
data class FpasAlertInfoJson(
    @SerializedName("language") val language: String?,
    @SerializedName("event") val event: String?,
    @SerializedName("headline") val headline: String?,
    @SerializedName("severity") val severity: String?,
    @SerializedName("effective") val effective: String?,
    @SerializedName("onset") val onset: String?,
    @SerializedName("expires") val expires: String?,
    @SerializedName("senderName") val senderName: String?,
    @SerializedName("description") val description: String?
)
