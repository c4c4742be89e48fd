/*
 * Gson shapes for the NWS forecast answer: the top object wraps properties, which wraps the list
 * of periods, so a reader walks properties.periods to reach each NwsForecastPeriodJson; every
 * period field that can be absent is nullable.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

/**
 * The 12-hour forecast: alternating day and night periods, the first one running from now.
 */
data class NwsForecastJson(
    val properties: NwsForecastPropertiesJson
)

/**
 * Shared by the 12-hour and the hourly forecast answers.
 */
data class NwsForecastPropertiesJson(
    val periods: List<NwsForecastPeriodJson>
)

/**
 * One period: times are ISO 8601 with the office's offset; temperature is in temperatureUnit
 * ("C" when asked for SI units, else "F"); windSpeed is text such as "10 km/h" or "5 to 10 mph";
 * windDirection a compass point; icon a URL naming the condition.
 */
data class NwsForecastPeriodJson(
    val startTime: String,
    val isDaytime: Boolean,
    val temperature: Double?,
    val temperatureUnit: String?,
    val probabilityOfPrecipitation: NwsQuantitativeValueJson?,
    val dewpoint: NwsQuantitativeValueJson?,
    val relativeHumidity: NwsQuantitativeValueJson?,
    val windSpeed: String?,
    val windDirection: String?,
    val icon: String?
)
