/*
 * Supplies weather from the DWD source to the repository layer, while the alert and air-quality
 * capabilities return null. fetchAndProcess makes two API calls in order: one for current
 * conditions, then one for a forecast over a date range worked out in the location's time zone. It
 * joins both payloads into a DwdWeatherJsonBundle and maps that to a domain Weather. saveToDb
 * passes the result to the generic weather save helper together with the cached hourly data.
 * finishedResult wraps a Weather unchanged.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.dwd

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.json.bundle.DwdWeatherJsonBundle
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.dwd.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel

import java.time.LocalDate
import javax.inject.Inject

class DwdRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: DwdApi
) : BaseRepository() {

    override val weatherSource = Source.DWD
    /**
     * NONE here matches the null alertCapability and airQualityCapability below.
     */
    override val alertSource = Source.NONE
    override val airQualitySource = Source.NONE

    override fun weatherCapability(): WeatherCapability? {
        // A new anonymous capability is built on each call and reads api and weatherDao from this
        // repository.
        return object : WeatherCapability {

            override suspend fun fetchAndProcess(
                location: Location,
                isManualRefresh: Boolean,
                isForceRefresh: Boolean,
                cacheModel: CacheModel
            ): WeatherDataPack {


                // The current-conditions request runs first, and getOrThrow makes a failure
                // propagate out of fetchAndProcess before the forecast request is made.
                val currentWeatherJson = safeApiCall {
                    api.fetchCurrentWeather(
                        latitude = location.latitude,
                        longitude = location.longitude
                    )
                }.getOrThrow()

                // The forecast window is computed fresh on each fetch, so it moves forward with
                // the location's local date.
                val (startDate, endDate) = getStartEndDate(location)

                // A failed forecast call also throws, so no partial WeatherDataPack is ever
                // returned.
                val weatherForecastJson = safeApiCall {
                    api.fetchWeatherForecast(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        startDate = startDate,
                        endDate = endDate
                    )
                }.getOrThrow()

                val weatherBundle = DwdWeatherJsonBundle(
                    current = currentWeatherJson,
                    forecastJson = weatherForecastJson,
                )
                // Mapping needs both payloads, and it also gets the location.
                val weather = weatherBundle.toDomain(location)


                return WeatherDataPack(
                    weather = weather
                )
            }


            override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
                // Only data.weather is saved, paired with cacheModel.cachedHourly; anything else
                // in the pack is not passed on.
                useGenericSaveImplementationForWeather(
                    cacheModel.cachedHourly,
                    data.weather,
                    weatherDao
                )
            }

            override fun finishedResult(data: Weather): FinishedWeatherResult {
                return (FinishedWeatherResult(data))
            }

        }
    }

    override fun airQualityCapability(): AirQualityCapability? {
        return null
    }

    override fun alertCapability(): AlertCapability? {
        return null
    }
}

/**
 * Returns the start and end dates as ISO-8601 strings (LocalDate.toString gives yyyy-MM-dd). Today
 * is taken in the location's own zone, not the device's, so a location on the other side of the
 * date line uses its own local date.
 */
private fun getStartEndDate(location: Location): Pair<String, String> {
    val locationZoneId = safeZoneId(location.timezone)

    val currentDate =
        LocalDate.now(locationZoneId)

    val startDate = currentDate.toString()


    // The end is five calendar days after the start, so a start of day D gives an end of D+5.
    val endDate = currentDate.plusDays(5).toString()

    return Pair(
        first = startDate,
        second = endDate
    )
}
