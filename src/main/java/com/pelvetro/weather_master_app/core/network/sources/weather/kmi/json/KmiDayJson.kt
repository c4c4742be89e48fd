package com.pelvetro.weather_master_app.core.network.sources.weather.kmi.json

/**
 * One entry of the daily forecast: a day, or "Today"/"Tonight" for its halves (dayName). period
 * counts half days from "1", today's day; ww1 and ww2 the weather codes of its two parts;
 * precipChance in %, precipQuantity in mm as text; temperatures in °C.
 */
data class KmiDayJson(
    val period: String?,
    val dayName: KmiTranslationJson?,
    val tempMin: Double?,
    val tempMax: Double?,
    val ww1: Double?,
    val ww2: Double?,
    val windDirectionText: KmiTranslationJson,
    val wind: KmiWindJson,
    val precipChance: Double?,
    val precipQuantity: String?
)
