package com.pelvetro.weather_master_app.core.network.sources.weather.kmi.json

/**
 * One hour: hour is the local hour of day as text, dateShow is set on the first hour of each new
 * day; temp in °C, ww the weather code, precipChance in % (text), precipQuantity in mm, pressure
 * in hPa, wind in km/h.
 */
data class KmiHourJson(
    val hour: String?,
    val dateShow: String?,
    val temp: Double?,
    val ww: Double?,
    val precipChance: String?,
    val precipQuantity: Double?,
    val pressure: Double?,
    val windSpeedKm: Double?,
    val windDirectionText: KmiTranslationJson
)
