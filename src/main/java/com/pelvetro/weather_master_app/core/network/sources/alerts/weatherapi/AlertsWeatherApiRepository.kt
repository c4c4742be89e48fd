/*
 * Plugs WeatherAPI.com into BaseRepository as an alerts-only source. fetchAndProcess sends the key
 * from the cache model with the location's coordinates, throws on failure and maps the warnings
 * under the location's id. saveToDb uses BaseRepository's shared alert routine, and finishedResult
 * wraps the stored list. Weather and air quality are null with source NONE.
 */
package com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertsDataPack
import com.pelvetro.weather_master_app.core.model.weather.alerts.FinishedAlertsResult
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModel
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository

/**
 * Alerts only, from WeatherAPI.com with the user's key (the cache model carries it); a rejected or
 * missing key fails as ApiKeyRejectedError.
 */
class AlertsWeatherApiRepository(
    val api: AlertsWeatherApi,
    val alertsDao: AlertsDao,
    val dao: WeatherContextDao
) : BaseRepository() {

    /**
     * A new stateless object per call; state lives only in api and the two DAOs.
     */
    override fun alertCapability() = object : AlertCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            alertCacheModel: AlertCacheModel
        ): AlertsDataPack {
            // getOrThrow rethrows the AppException that safeApiCall built, ending the fetch.
            val response = safeApiCall {
                // Kotlin prints a Double with a dot whatever the device locale, so the query reads
                // like "25.03,121.56".
                api.getAlerts(
                    apiKey = alertCacheModel.apiKey,
                    query = "${location.latitude},${location.longitude}"
                )
            }.getOrThrow()
            // Unlike FpasMapper, no language is passed; the answer's text is used as given.
            return AlertsDataPack(alerts = response.toDomain(location.id), location = location)
        }

        override suspend fun saveToDb(data: AlertsDataPack, alertCacheModel: AlertCacheModel) {
            // Shared with FpasRepository, so alerts are stored the same way for both sources.
            useGenericSaveImplementationForAlerts(data, alertsDao, dao)
        }

        override fun finishedResult(data: List<Alert>): FinishedAlertsResult =
            FinishedAlertsResult(alerts = data)
    }

    override fun weatherCapability(): WeatherCapability? = null

    override fun airQualityCapability(): AirQualityCapability? = null

    override val weatherSource: Source = Source.NONE

    override val alertSource: Source = Source.WEATHER_API

    override val airQualitySource: Source = Source.NONE
}
