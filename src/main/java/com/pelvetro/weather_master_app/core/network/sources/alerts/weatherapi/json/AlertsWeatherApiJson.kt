/*
 * Gson shapes mirroring the nested answer: alerts, then alert, then each warning. Every level is
 * nullable, and the mapper reads them with alerts?.alert.orEmpty().
 */
package com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.json

import com.google.gson.annotations.SerializedName

/** The alerts.json answer; alerts.alert is empty (or missing) where no warning is in force. */
data class AlertsWeatherApiJson(
    @SerializedName("alerts") val alerts: AlertsWeatherApiAlertsJson?
)

/**
 * Exists only because the list sits under an "alert" key inside the "alerts" object.
 */
data class AlertsWeatherApiAlertsJson(
    @SerializedName("alert") val alert: List<AlertsWeatherApiAlertJson>?
)

/** One warning; severity is a CAP word, effective and expires ISO 8601 with an offset. */
data class AlertsWeatherApiAlertJson(
    @SerializedName("headline") val headline: String?,
    @SerializedName("severity") val severity: String?,
    @SerializedName("event") val event: String?,
    @SerializedName("effective") val effective: String?,
    @SerializedName("expires") val expires: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("instruction") val instruction: String?
)
