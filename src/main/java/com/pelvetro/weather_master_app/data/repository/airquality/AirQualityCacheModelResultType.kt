/*
 * Lists the resolver's outcomes: serve the cache, fetch anew, or stop for a missing key.
 */
package com.pelvetro.weather_master_app.data.repository.airquality

enum class AirQualityCacheModelResultType { RETURN_CACHE, FETCH, NO_API_KEY_ERROR }
