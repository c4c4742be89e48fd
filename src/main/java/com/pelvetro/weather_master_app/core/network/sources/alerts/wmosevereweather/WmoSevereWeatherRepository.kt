package com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather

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

/** Alerts only, from the WMO worldwide feed, cut down to the warnings covering the location. */
class WmoSevereWeatherRepository(
    val api: WmoSevereWeatherApi,
    val alertsDao: AlertsDao,
    val dao: WeatherContextDao
) : BaseRepository() {

    override fun alertCapability() = object : AlertCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            alertCacheModel: AlertCacheModel
        ): AlertsDataPack {
            // Every fetch downloads the complete worldwide feed and filters it on the device;
            // getOrThrow rethrows a failed call out of fetchAndProcess, so no partial list is
            // returned.
            val response = safeApiCall { api.getAlerts() }.getOrThrow()
            // The pack carries only the alerts and the location, with no additional data.
            return AlertsDataPack(alerts = response.toDomain(location), location = location)
        }

        override suspend fun saveToDb(data: AlertsDataPack, alertCacheModel: AlertCacheModel) {
            // Storage goes through BaseRepository's generic alert save, with the alerts DAO and
            // the weather-context DAO.
            useGenericSaveImplementationForAlerts(data, alertsDao, dao)
        }

        override fun finishedResult(data: List<Alert>): FinishedAlertsResult =
            FinishedAlertsResult(alerts = data)
    }

    /**
     * A null capability here, together with Source.NONE below, means this repository supplies no
     * weather data.
     */
    override fun weatherCapability(): WeatherCapability? = null

    override fun airQualityCapability(): AirQualityCapability? = null

    override val weatherSource: Source = Source.NONE

    override val alertSource: Source = Source.WMO_SEVERE_WEATHER

    override val airQualitySource: Source = Source.NONE
}
