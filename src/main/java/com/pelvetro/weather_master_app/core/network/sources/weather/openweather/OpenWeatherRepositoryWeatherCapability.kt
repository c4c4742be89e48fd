/*
 * Weather capability for OpenWeather: fetchAndProcess splits the cached key into key and plan,
 * then calls either the repository's free endpoints or the One Call endpoints in the order
 * current, hourly, daily, and maps the result to domain weather. A failed One Call current request
 * falls back to the free plan, but later failures are rethrown. saveToDb and finishedResult pass
 * the result on through the repository.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openweather

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.bundle.OpenWeatherOneCallJsonBundle
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.openweather.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel

/**
 * Holds only the repository, whose APIs, DAO and useFreeVersion it uses.
 */
class OpenWeatherRepositoryWeatherCapability(private val repository: OpenWeatherRepository) :
    WeatherCapability {
    override suspend fun saveAdditionalDataToDb(dataPack: WeatherDataPack) {
        super.saveAdditionalDataToDb(dataPack)
    }

    override suspend fun fetchAndProcess(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        cacheModel: CacheModel
    ): WeatherDataPack {
        // Throws if no API key is cached, so callers must set one before fetching from this
        // source.
        val apiKey = cacheModel.apiKey!!

        // The stored key may carry the selected plan after an '&'
        val items = if (apiKey.contains("&")) {
            // A key holding more than one '&' still takes only the first two parts; anything after
            // the second '&' is ignored.
            apiKey.split("&")
        } else listOf(apiKey, "")

        // Example: "abc&one_call_4" gives key "abc" and plan "one_call_4"; "abc" alone gives key
        // "abc" and plan "".
        val actualApiKey = items.first()
        // items always has at least two entries here, because splitting a key that contains '&'
        // yields at least two parts.
        val selectedPlan = items[1]

        // Any plan value other than "one_call_4", including the empty string used when no '&' is
        // present, goes to the free endpoints.
        val allowedToUseFreePlan = selectedPlan != "one_call_4"

        // Read once so the hourly and daily requests share the same start time.
        val currentTime = System.currentTimeMillis()

        if (allowedToUseFreePlan) {
            // The free path passes only the bare key; useFreeVersion rethrows any failure.
            val freeWeatherApi = repository.useFreeVersion(location, actualApiKey)
            return WeatherDataPack(weather = freeWeatherApi)

        } else {


            // getOrNull turns any failure of this request, including a refused key, into null.
            val currentWeatherApi = safeApiCall {
                repository.oneCallApi.fetchCurrent(
                    location.latitude,
                    location.longitude,
                    actualApiKey
                )
            }.getOrNull()

            // If the current-weather One Call request fails, the whole fetch falls back to the
            // free endpoints instead of failing.
            if (currentWeatherApi == null) {
                val freeWeatherApi = repository.useFreeVersion(location, actualApiKey)
                return WeatherDataPack(weather = freeWeatherApi)
            }

            // From here a failed request is rethrown rather than falling back, so one good current
            // response followed by a failed hourly or daily call ends the fetch with an error.
            val hourlyWeatherApi = safeApiCall {
                // 48 hourly steps from now, with the start converted from milliseconds to seconds.
                repository.oneCallApi.fetchHourly(
                    location.latitude,
                    location.longitude, 48,
                    currentTime / 1000,
                    actualApiKey
                )
            }.getOrThrow()

            val dailyWeatherApi = safeApiCall {
                // Eight daily steps from the same start as the hourly request.
                repository.oneCallApi.fetchDaily(
                    location.latitude,
                    location.longitude,
                    8,
                    currentTime / 1000,
                    actualApiKey
                )
            }.getOrThrow()

            // Reached only when all three One Call requests succeeded.
            val data = OpenWeatherOneCallJsonBundle(
                current = currentWeatherApi,
                hourly = hourlyWeatherApi,
                daily = dailyWeatherApi
            ).toDomain(location = location)

            return WeatherDataPack(weather = data)
        }
    }

    override suspend fun saveToDb(dataPack: WeatherDataPack, cacheModel: CacheModel) {
        // The cached hourly rows from cacheModel go with the new weather to the repository's
        // shared save and its weatherDao.
        repository.useGenericSaveImplementationForWeather(
            cacheModel.cachedHourly,
            dataPack.weather,
            repository.weatherDao
        )


    }

    override fun finishedResult(data: Weather): FinishedWeatherResult {
        return FinishedWeatherResult(weather = data)
    }
}
