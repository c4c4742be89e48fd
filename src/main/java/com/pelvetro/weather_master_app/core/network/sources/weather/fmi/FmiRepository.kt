/*
 * Provides FMI weather through the shared repository base, offering only a weather capability
 * while alerts and air quality report no source. fetchAndProcess makes three calls: the station
 * list, a forecast for the location's coordinates, and current observations for a station string
 * derived from that list. It parses the forecast and observation bodies as XML and maps the pair
 * into one domain Weather. Saving hands the result to the base class's generic weather save.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.fmi

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.model.FmiWeather
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.fmi.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel

import javax.inject.Inject

class FmiRepository @Inject constructor(
    val dao: WeatherContextDao, val weatherDao: WeatherDao, val api: FmiApi
) : BaseRepository() {

    override fun weatherCapability(): WeatherCapability = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location, isManualRefresh: Boolean, isForceRefresh: Boolean, cacheModel: CacheModel
        ): WeatherDataPack {
            // safeApiCall wraps the request, and getOrThrow rethrows any failure, so a failed
            // station download aborts the whole fetch; use closes the stream after the station
            // string is read from it.
            val stationXml = safeApiCall { api.fetchStations() }.getOrThrow().byteStream().use { stream ->
                stream.fmiStationXml(location)
            }

            val (start, end) = location.getStartEndTimeForecast()
            val forecastResponse = safeApiCall {
                api.fetchForecast(
                    "${location.latitude},${location.longitude}", end, start
                )
            }.getOrThrow()

            // Current observations use their own time window from getStartEndTime, separate from
            // the forecast window above.
            val (fmitstart, fmitEnd) = getStartEndTime()

            // The station list is needed to query current observations
            if (stationXml.isNullOrEmpty()) throw AppException.EmptyResponseBody()

            // Only reached when the station string is non-empty, so observations are always
            // requested for at least one station value.
            val fmiCurrentResponse = safeApiCall { api.fetchCurrent(stationXml, fmitstart, fmitEnd) }.getOrThrow()

            val fmiXml =
                fmiCurrentResponse.byteStream().use { stream ->
                    stream.fmiXml()
                }

            val forecastXML = forecastResponse.byteStream().use { stream ->
                stream.fmiXml()
            }

            return WeatherDataPack(FmiWeather(forecastXML, fmiXml).toDomain(location))
        }

        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
            // The new weather is saved together with cacheModel.cachedHourly.
            useGenericSaveImplementationForWeather(cacheModel.cachedHourly, data.weather, weatherDao)
        }

        override fun finishedResult(data: Weather): FinishedWeatherResult {
            return FinishedWeatherResult(data)
        }
    }

    override val weatherSource = Source.FMI
    override val alertSource = Source.NONE
    override val airQualitySource = Source.NONE
    /**
     * Returning null here matches alertSource being Source.NONE.
     */
    override fun alertCapability(): AlertCapability? = null

    override fun airQualityCapability(): AirQualityCapability? = null
}
