/*
 * Defines the contract for loading air quality for a location from a cache decision already made,
 * and for naming the source that supplies it.
 */
package com.pelvetro.weather_master_app.data.repository.airquality

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult

interface AirQualityRepository {

    /**
     * airQualityCacheModel comes from CacheResolverForAirQuality, and both refresh flags default
     * to false.
     */
    suspend fun getAirQuality(
        location: Location,
        isManualRefresh: Boolean = false,
        isForceRefresh: Boolean = false,
        airQualityCacheModel: AirQualityCacheModel
    ): AirQualityResult


    fun getAirQualitySource(): Source
}
