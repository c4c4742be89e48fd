/*
 * Only two constants with no fields; their meaning comes from the code that branches on them.
 */
package com.pelvetro.weather_master_app.core.model.weather.airquality

/**
 * Two outcome labels for a fetch: hand back cached air quality, or fetch anew.
 */
enum class AirQualityResultType {
    RETURN_CACHE,
    ERROR
}
