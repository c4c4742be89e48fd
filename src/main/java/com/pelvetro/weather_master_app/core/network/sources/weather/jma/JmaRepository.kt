package com.pelvetro.weather_master_app.core.network.sources.weather.jma

private const val CACHE_KEY_DELIMITER = "|"

/**
 * Converts a [degrees, minutes] pair, e.g. [35.0, 30.0] gives 35.5; null or shorter lists give
 * null.
 */
internal fun List<Double>?.toDecimalDegrees(): Double? {
    if (this == null || size < 2) return null
    return this[0] + (this[1] / 60.0)
}
