/*
 * Possible outcomes of the weather cache decision, including a missing-key error.
 */
package com.pelvetro.weather_master_app.data.repository.weather

enum class CacheModelResultType {
    REFRESH_TOO_EARLY, RETURN_CACHE, FETCH, NO_API_KEY_ERROR
}
