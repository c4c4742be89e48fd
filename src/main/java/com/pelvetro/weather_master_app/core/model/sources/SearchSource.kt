/*
 * Names the place-search providers, with the label each one shows to users.
 */
package com.pelvetro.weather_master_app.core.model.sources

/**
 * Where place search results come from.
 */
enum class SearchSource(val displayName: String) {
    OPEN_METEO("Open-Meteo"),
    GEONAMES("GeoNames"),
    ACCU_WEATHER("AccuWeather")
}
