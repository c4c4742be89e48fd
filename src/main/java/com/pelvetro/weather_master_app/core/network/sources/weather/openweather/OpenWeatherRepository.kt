/*
 * OpenWeather source repository: weather goes through OpenWeatherRepositoryWeatherCapability,
 * which reads this class's APIs and DAO and calls back into useFreeVersion, while air quality is
 * handled here. The stored key is split at '&' before any request, so only the part before it
 * reaches appid. There are no alerts, so alertCapability returns null and alertSource is NONE.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openweather

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.bundle.OpenWeatherJsonBundle
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.entity.airquality.CurrentAirQualityEntity
import com.pelvetro.weather_master_app.data.local.entity.airquality.HourlyAirQualityEntity
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.openweather.airquality.toDomain
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.openweather.toDomain
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModel
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import javax.inject.Inject

/**
 * OpenWeather, keyed by the user: the stored key is "key" or "key&plan", the plan "one_call_4"
 * opening the One Call endpoints, anything else the free ones.
 */
class OpenWeatherRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: OpenWeatherApi,
    val airQualityDao: AirQualityDao,
    val apiKeysDao: ApiKeysDao,
    val oneCallApi: OpenWeatherOneCallApi
) : BaseRepository() {

    /**
     * These three values name the sources this repository serves for weather, alerts and air
     * quality.
     */
    override val weatherSource: Source = Source.OPEN_WEATHER
    override val alertSource: Source = Source.NONE
    override val airQualitySource: Source = Source.OPEN_WEATHER

    /**
     * A new capability object is made on each call; it holds only this repository.
     */
    override fun weatherCapability(): WeatherCapability = OpenWeatherRepositoryWeatherCapability(this)
    override fun alertCapability(): AlertCapability? = null

    override fun airQualityCapability(): AirQualityCapability = object : AirQualityCapability {
        // Here a missing key throws NoApiKeyError, whereas the weather path fails on its non-null
        // assertion.
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            airQualityCacheModel: AirQualityCacheModel
        ): AirQuality {
            // The plan after '&' does not matter here: air pollution is on every plan.
            val apiKey = airQualityCacheModel.apiKey?.substringBefore("&") ?: throw AppException.NoApiKeyError()
            // Example: a stored key "abc&one_call_4" sends "abc"; a key without '&' is sent whole.
            val json = safeApiCall { api.fetchAirQuality(location.latitude, location.longitude, apiKey) }.getOrThrow()
            // A successful answer with no hours still counts as a failure, so the mapper never
            // receives an empty list.
            if (json.list.isEmpty()) throw AppException.EmptyResponseBody()
            return json.toDomain(location)
        }

        override suspend fun saveToDb(data: AirQuality, location: Location, airQualityCacheModel: AirQualityCacheModel) {
            // Without a current reading nothing is written, hourly rows included.
            val current = data.current ?: return
            // The current entity is built by position, so its argument order must follow
            // CurrentAirQualityEntity's constructor; hourly rows use named arguments and carry
            // each hour's time.
            airQualityDao.insertAirQuality(
                CurrentAirQualityEntity(
                    location.id, current.usAqi, current.pm10, current.pm25, current.carbonMonoxide,
                    current.nitrogenDioxide, current.sulphurDioxide, current.ozone, current.lastUpdatedInMilli
                ),
                data.hourly.map {
                    HourlyAirQualityEntity(
                        locationId = location.id, pm10 = it.pm10, pm25 = it.pm25, carbonMonoxide = it.carbonMonoxide,
                        nitrogenDioxide = it.nitrogenDioxide, sulphurDioxide = it.sulphurDioxide, ozone = it.ozone,
                        time = it.time
                    )
                },
                location.id
            )
        }
    }

    /** The free plan's current weather and five-day forecast; a refused key fails the fetch. */
    suspend fun useFreeVersion(location: Location, apiKey: String): Weather {
        // The two requests run one after the other; if the first fails, getOrThrow rethrows and
        // the forecast is never requested.
        val current = safeApiCall { api.fetchCurrent(location.latitude, location.longitude, apiKey) }.getOrThrow()
        val forecast = safeApiCall { api.fetchForecast(location.latitude, location.longitude, apiKey) }.getOrThrow()
        // Both answers are bundled and mapped together against the location.
        return OpenWeatherJsonBundle(current = current, forecast = forecast).toDomain(location)
    }
}
