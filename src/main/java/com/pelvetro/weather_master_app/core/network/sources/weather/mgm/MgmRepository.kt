/*
 * Exposes the MGM source to the rest of the app. It reports MGM as its weather source and no alert
 * or air-quality source, and it hands out a weather capability bound to itself. It also offers one
 * suspend fetch per endpoint, and each fetch builds a one-shot request wrapper over api, invokes
 * it, and returns the raw Retrofit Response.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.mgm

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import javax.inject.Inject

/** One part of a stored "current, hourly, daily" station key; null when the key has no such part. */
internal data class ID(val id: String?)

/**
 * The DAOs and api are public so the request wrappers and MgmRepositoryWeatherCapability can reach
 * them through this instance. All of them are supplied by injection.
 */
class MgmRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: MgmApi,
    val apiKeysDao: ApiKeysDao,
    val locationKeysDao: LocationKeysDao,
    val alertsDao: AlertsDao
) : BaseRepository() {

    override val weatherSource: Source = Source.MGM
    override val alertSource: Source = Source.NONE
    override val airQualitySource: Source = Source.NONE

    /**
     * A new capability object is created on every call, and it holds no state beyond this
     * repository.
     */
    override fun weatherCapability(): WeatherCapability = MgmRepositoryWeatherCapability(this)
    /**
     * Null here matches the NONE sources above, so MGM offers no alert or air-quality capability.
     */
    override fun alertCapability(): AlertCapability? = null
    override fun airQualityCapability(): AirQualityCapability? = null

    suspend fun fetchStationIds(location: Location) =
        MgmStationIdsRequest(this, location).invoke()

    /**
     * The return types are inferred from the wrappers, so each result is a Response whose status
     * and body are still unchecked.
     */
    suspend fun fetchCurrent(id: Long) = MgmCurrentRequest(this, id).invoke()

    suspend fun fetchHourly(id: Long) = MgmHourlyRequest(this, id).invoke()

    suspend fun fetchDaily(id: Long) = MgmDailyRequest(this, id).invoke()
}
