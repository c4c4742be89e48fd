/*
 * The contract each weather source implements: fetchAndProcess yields a WeatherDataPack, and
 * saveToDb stores it with the same CacheModel. saveAdditionalDataToDb stores side data and does
 * nothing by default. finishedResult turns the domain Weather into a FinishedWeatherResult.
 */
package com.pelvetro.weather_master_app.data.repository.capability

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel

/**
 * How one source fetches weather; BaseRepository.getWeather runs the steps in order: fetchAndProcess,
 * saveToDb, saveAdditionalDataToDb, finishedResult.
 */
interface WeatherCapability {
    suspend fun fetchAndProcess(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        cacheModel: CacheModel
    ): WeatherDataPack

    suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel)

    /** Stores what the fetch found besides the weather (location keys, grid points); none by default. */
    suspend fun saveAdditionalDataToDb(pack: WeatherDataPack) {}

    /**
     * The only non-suspending step; it receives the domain Weather, not the pack.
     */
    fun finishedResult(data: Weather): FinishedWeatherResult
}
