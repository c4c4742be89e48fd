/*
 * Lists the alert outcomes: serve the cache, fetch anew, or report a missing key.
 */
package com.pelvetro.weather_master_app.data.repository.alerts

enum class AlertCacheModelResultType { RETURN_CACHE, FETCH, NO_API_KEY_ERROR }
