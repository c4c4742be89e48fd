package com.pelvetro.weather_master_app.core.model.domain.weather

import com.pelvetro.weather_master_app.core.model.sources.Source

/**
 * The user's key for a keyed source; a null or blank key counts as missing.
 */
data class ApiKey(
    val source: Source,
    val apiKey: String?
)
