/*
 * Describes the KMI forecast answer for Gson. The forecast field is renamed through SerializedName
 * because "for" is a Kotlin keyword and cannot be a property name.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.kmi.json

import com.google.gson.annotations.SerializedName

/**
 * The forecast answer: the latest observation, the forecast ("for") and extra modules, of which
 * the "uv" one carries the UV index.
 */
data class KmiWeatherJson(
    val obs: KmiObsJson,
    @SerializedName("for") val forecast: KmiForecastJson,
    val module: List<KmiModuleJson>
)

/** timestamp is ISO 8601 with offset; temp in °C. */
data class KmiObsJson(
    val temp: Double?,
    val timestamp: String
)

/**
 * daily mixes whole days with the Today/Tonight halves; hourly holds one entry per hour.
 */
data class KmiForecastJson(
    val daily: List<KmiDayJson>,
    val hourly: List<KmiHourJson>
)

/**
 * levelValue is the UV index when type is "uv".
 */
data class KmiModuleJson(
    val type: String?,
    val data: KmiModuleDataJson?
)

data class KmiModuleDataJson(val levelValue: Double?)

/** A text of the service; the app reads the English one. */
data class KmiTranslationJson(val en: String?)

/** Wind of a day in km/h. */
data class KmiWindJson(val speed: Double?)
