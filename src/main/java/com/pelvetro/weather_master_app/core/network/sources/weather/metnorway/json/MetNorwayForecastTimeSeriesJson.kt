/*
 * Describes one Locationforecast step as parsed by Gson. It has the instant values and up to three
 * blocks covering 1, 6 and 12 hours from the step's time. A block's summary holds the symbol code
 * that MetNorwayWeatherConditionMap reads, and its details hold the precipitation amount.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.json

import com.google.gson.annotations.SerializedName

/**
 * One step: time is ISO 8601 UTC; instant holds the values at that time, the next-hours blocks the
 * summary and precipitation of the period starting then (the later steps lack the 1-hour block).
 */
data class MetNorwayForecastTimeSeriesJson(
    val time: String,
    val data: MetNorwayForecastDataJson
)

/**
 * next_1_hours is null on the later steps, so all three blocks must be read as optional.
 */
data class MetNorwayForecastDataJson(
    val instant: MetNorwayInstantJson,
    @SerializedName("next_1_hours") val nextHour: MetNorwayNextHoursJson?,
    @SerializedName("next_6_hours") val next6Hours: MetNorwayNextHoursJson?,
    @SerializedName("next_12_hours") val next12Hours: MetNorwayNextHoursJson?
)

data class MetNorwayInstantJson(
    val details: MetNorwayInstantDetailsJson
)

/**
 * Units: °C, %, m/s, degrees the wind comes from, and hPa; the UV index is the clear-sky value.
 */
data class MetNorwayInstantDetailsJson(
    @SerializedName("air_temperature") val temperature: Double?,
    @SerializedName("relative_humidity") val relativeHumidity: Double?,
    @SerializedName("wind_speed") val windSpeed: Double?,
    @SerializedName("wind_from_direction") val windDirection: Double,
    @SerializedName("air_pressure_at_sea_level") val pressureMsl: Double?,
    @SerializedName("ultraviolet_index_clear_sky") val uvIndex: Double?,
    @SerializedName("dew_point_temperature") val dewPoint: Double?
)

data class MetNorwayNextHoursJson(
    val summary: MetNorwaySummaryJson?,
    val details: MetNorwayNextHoursDetailsJson?
)

data class MetNorwaySummaryJson(
    @SerializedName("symbol_code") val symbolCode: String?
)

/**
 * The amount covers the block's whole period, in mm.
 */
data class MetNorwayNextHoursDetailsJson(
    @SerializedName("precipitation_amount") val precipitationAmount: Double?
)
