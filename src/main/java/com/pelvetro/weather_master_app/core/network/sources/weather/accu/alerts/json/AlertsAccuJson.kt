/*
 * Gson models for one AccuWeather alert. Gson fills each field from the JSON key named in its
 * SerializedName. One alert fans out into a list of areas, and each area has its own time window
 * and text.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.alerts.json

import com.google.gson.annotations.SerializedName

/**
 * One AccuWeather alert; alarmLevel is its colour (Yellow, Orange, Red) and each area entry gives
 * its own validity in epoch seconds and text.
 */
data class AlertsAccuJson(
    @SerializedName("Description") val event: AlertsAccuDescriptionJson,
    @SerializedName("Level") val alarmLevel: String?,
    @SerializedName("Area") val area: List<AlertsAccuAreaJson>,
    @SerializedName("Source") val source: String?
)

/**
 * Holds the event name twice, once in the requested language and once in English. Both are
 * declared non-null.
 */
data class AlertsAccuDescriptionJson(
    @SerializedName("Localized") val localized: String,
    @SerializedName("English") val english: String
)

/**
 * Start and end are epoch seconds, so multiply them by 1000 before using them as milliseconds.
 */
data class AlertsAccuAreaJson(
    @SerializedName("EpochStartTime") val epochStartTimeSeconds: Long,
    @SerializedName("EpochEndTime") val epochEndTimeSeconds: Long,
    @SerializedName("Text") val text: String
)
