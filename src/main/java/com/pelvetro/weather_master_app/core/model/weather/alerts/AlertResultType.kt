/*
 * Two result kinds, RETURN_CACHE and ERROR, with no attached data.
 */
package com.pelvetro.weather_master_app.core.model.weather.alerts

enum class AlertResultType {
    RETURN_CACHE,
    ERROR
}
