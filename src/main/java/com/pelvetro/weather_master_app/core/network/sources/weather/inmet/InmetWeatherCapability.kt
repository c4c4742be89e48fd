/*
 * Builds weather for a location from a required forecast and optional hourly station observations,
 * then hands it to the repository for saving. A forecast failure is rethrown through getOrThrow
 * and fails the whole fetch. Observation failures, from station lookup or the request, leave
 * observations null. isManualRefresh, isForceRefresh and cacheModel do not affect fetching.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.inmet

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.inmet.InmetWeatherBundle
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.inmet.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class InmetWeatherCapability(private val repository: InmetRepository) :
    WeatherCapability {

    override suspend fun fetchAndProcess(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        cacheModel: CacheModel
    ): WeatherDataPack {

        // Not wrapped in try, so a failure to resolve the geocode propagates to the caller.
        val geocode = repository.resolveIbgeCode(location)

        val forecast = safeApiCall {
            InmetForecastRequest(repository, geocode).invoke()
        }.getOrThrow()

        // Station observations are optional; any failure leaves them out
        val stationCode = try {
            repository.resolveNearestStationCode(location)
        } catch (_: Exception) {
            null
        }

        val observations = stationCode?.let {
            try {
                // Formats the device's current date in the default zone as yyyy-MM-dd.
                val today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)

                // getOrNull turns a failed call into null, and takeIf also turns an empty result
                // into null.
                safeApiCall {
                    InmetHourlyObservationsRequest(repository, today, it).invoke()
                }.getOrNull()?.takeIf { obs -> obs.isNotEmpty() }
            } catch (_: Exception) {
                null
            }
        }

        val bundle = InmetWeatherBundle(
            forecast,
            observations
        )

        return WeatherDataPack(
            bundle.toDomain(location)
        )
    }

    override suspend fun saveToDb(
        data: WeatherDataPack,
        cacheModel: CacheModel
    ) {
        // Passes cacheModel.cachedHourly along with the weather and the repository's DAO.
        repository.useGenericSaveImplementationForWeather(
            cacheModel.cachedHourly, data.weather, repository.weatherDao
        )
    }

    /**
     * The weather is wrapped as is, with no further processing.
     */
    override fun finishedResult(data: Weather): FinishedWeatherResult {
        return FinishedWeatherResult(data)
    }
}
