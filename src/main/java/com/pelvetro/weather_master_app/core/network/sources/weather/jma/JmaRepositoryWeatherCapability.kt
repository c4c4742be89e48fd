/*
 * Fetches a location's JMA hourly and forecast data and its latest AMeDAS observation, maps them
 * to a domain Weather, and stores the weather and the resolved codes. fetchAndProcess gets the
 * center, office and AMeDAS codes from the repository and carries them in the pack as a
 * "center|office|amedas" key. saveAdditionalDataToDb stores that key, and on later fetches
 * resolveLocation returns it without the station lookup when it has three all-digit parts.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.jma

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.model.JmaForecastBundle
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.jma.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.WeatherAdditionalData
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel

class JmaRepositoryWeatherCapability(
    private val repository: JmaRepository
) : WeatherCapability {
    override suspend fun fetchAndProcess(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        cacheModel: CacheModel
    ): WeatherDataPack {
        // Fails the whole fetch when no station has a position or no forecast area lists a known
        // station.
        val resolution = repository.resolveLocation(location)
            ?: throw AppException.Unknown()

        val (centerCode, officeCode, amedasCode) = resolution

        // Hourly and forecast errors reach the caller, while a failed observation only gives null
        // and the forecast then stands for the current weather.
        val hourly = repository.api.getHourly(centerCode)
        val forecast = repository.api.getForecast(officeCode)
        val amedas = repository.fetchAmedasCurrent(amedasCode)

        val weatherData = JmaForecastBundle(
            hourly = hourly,
            forecast = forecast,
            amedas = amedas
        ).toDomain(location)

        // This uses the same delimiter and part order that resolveLocation splits on, so changing
        // either makes the stored key unreadable there.
        val additionalData = WeatherAdditionalData(
            locationKey = "${centerCode}|${officeCode}|${amedasCode}"
        )

        return WeatherDataPack(
            weather = weatherData,
            additionalData = additionalData
        )
    }

    override suspend fun saveToDb(
        data: WeatherDataPack,
        cacheModel: CacheModel
    ) {
        repository.useGenericSaveImplementationForWeather(
            weatherEntityId = cacheModel.cachedHourly,
            weather = data.weather,
            dao = repository.weatherDao
        )
    }

    override suspend fun saveAdditionalDataToDb(pack: WeatherDataPack) {
        val entity = LocationKeyEntity(
            locationId = pack.weather.location.id,
            cityKey = pack.additionalData?.locationKey!!
        )
        repository.locationKeysDao.insertCityKey(entity)
    }

    override fun finishedResult(data: Weather): FinishedWeatherResult {
        return FinishedWeatherResult(weather = data)
    }
}
