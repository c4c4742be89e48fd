package com.pelvetro.weather_master_app.core.network.sources.weather.smhi

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.smhi.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import java.util.Locale
import javax.inject.Inject

/**
 * Weather only; SMHI takes at most six decimals of each coordinate.
 */
class SmhiRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: SmhiApi
) : BaseRepository() {

    /**
     * The sources and the capabilities agree: only the weather capability is non-null, and the
     * other two sources are NONE.
     */
    override val weatherSource = Source.SMHI
    override val alertSource = Source.NONE
    override val airQualitySource = Source.NONE

    override fun weatherCapability(): WeatherCapability = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location, isManualRefresh: Boolean, isForceRefresh: Boolean, cacheModel: CacheModel
        ): WeatherDataPack {
            val json = safeApiCall {
                // Locale.ROOT keeps the decimal point a dot whatever the device language, where a
                // locale using a comma would break the path. "%.6f" rounds and pads, so 18.0686
                // becomes "18.068600".
                api.fetchForecast(
                    longitude = String.format(Locale.ROOT, "%.6f", location.longitude),
                    latitude = String.format(Locale.ROOT, "%.6f", location.latitude)
                )
            }.getOrThrow()
            // The whole answer is mapped against the location in one step.
            return WeatherDataPack(json.toDomain(location))
        }

        // Saving goes to the shared weather helper, as the Pirate Weather source does.
        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) =
            useGenericSaveImplementationForWeather(cacheModel.cachedHourly, data.weather, weatherDao)

        override fun finishedResult(data: Weather) = FinishedWeatherResult(data)
    }

    override fun alertCapability(): AlertCapability? = null

    override fun airQualityCapability(): AirQualityCapability? = null
}
