/*
 * Gson models for the worldwide feed: a top-level object holding a list of warning items, with
 * every field nullable and bound to its JSON key.
 */
package com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.json

import com.google.gson.annotations.SerializedName

/**
 * items is nullable so that a feed without the key still parses; the mapper reads a null list as
 * empty.
 */
data class WmoSevereWeatherJson(
    @SerializedName("items") val items: List<WmoSevereWeatherItemJson>?
)

/**
 * One warning of a national service; severity is a CAP word, times are ISO 8601, and each polygon
 * is a CAP polygon: "lat,lon lat,lon ..." pairs, the ring closed or not.
 */
data class WmoSevereWeatherItemJson(
    @SerializedName("senderName") val senderName: String?,
    @SerializedName("event") val event: String?,
    @SerializedName("headline") val headline: String?,
    @SerializedName("severity") val severity: String?,
    @SerializedName("effective") val effective: String?,
    @SerializedName("expires") val expires: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("polygon") val polygon: List<String>?
)
