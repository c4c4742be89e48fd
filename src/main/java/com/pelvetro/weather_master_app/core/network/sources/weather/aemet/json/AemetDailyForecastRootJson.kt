/*
 * Data classes for AEMET's daily forecast whose property names are the JSON keys themselves, so
 * renaming a property breaks parsing. Almost every field is nullable, so any day may lack any
 * block, and readers must check each list before use.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json

/**
 * The daily forecast for one municipality: seven days from today. Per-period values name their
 * span in periodo ("00-24", "00-12", "06-12", ...), a later day having fewer spans.
 */
data class AemetDailyForecastRootJson(
    val prediccion: AemetDailyPredictionJson?
)

data class AemetDailyPredictionJson(val dia: List<AemetDailyDayJson>?)

/** One day; fecha is the local date as "2024-05-01T00:00:00". */
data class AemetDailyDayJson(
    val fecha: String,
    val probPrecipitacion: List<AemetPeriodValueJson>?,
    val estadoCielo: List<AemetPeriodStringJson>?,
    val viento: List<AemetDailyWindJson>?,
    val temperatura: AemetMinMaxJson?,
    val humedadRelativa: AemetMinMaxJson?,
    val uvMax: Int?
)

/**
 * Used for both temperature and humidity. Either bound may be null on its own.
 */
data class AemetMinMaxJson(val maxima: Double?, val minima: Double?)

/** direccion is a compass label ("NE") or "C" for calm; velocidad is km/h. */
data class AemetDailyWindJson(val direccion: String?, val velocidad: Double?, val periodo: String?)
