/*
 * In order: SUCCESS serves the cache, REFRESH_TOO_EARLY refuses, and ERROR fetches anew.
 */
package com.pelvetro.weather_master_app.core.model.weather

/**
 * What the cache check decided: serve the cache, refuse a manual refresh made too soon after the
 * last one, or fetch anew.
 */
enum class WeatherResultType {
    SUCCESS,
    REFRESH_TOO_EARLY,
    ERROR
}
