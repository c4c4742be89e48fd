/*
 * Bundles cached air quality, the serve-or-fetch decision and any stored API key that the resolver
 * produces.
 */
package com.pelvetro.weather_master_app.data.repository.airquality

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality

data class AirQualityCacheModel(val cachedAirQuality: AirQuality?, val type: AirQualityCacheModelResultType, val apiKey: String? = null)
