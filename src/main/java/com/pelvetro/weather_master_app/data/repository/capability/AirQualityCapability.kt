/*
 * The contract each air-quality source implements: fetchAndProcess returns the domain AirQuality
 * for a location, and saveToDb stores it with the same cache model. Unlike alerts and weather,
 * there is no extra-data or finishing step.
 */
package com.pelvetro.weather_master_app.data.repository.capability

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModel

/**
 * How one source fetches air quality; BaseRepository.getAirQuality runs fetchAndProcess, then
 * saveToDb.
 */
interface AirQualityCapability {
    suspend fun fetchAndProcess(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        airQualityCacheModel: AirQualityCacheModel
    ): AirQuality

    suspend fun saveToDb(data: AirQuality, location: Location, airQualityCacheModel: AirQualityCacheModel)
}
