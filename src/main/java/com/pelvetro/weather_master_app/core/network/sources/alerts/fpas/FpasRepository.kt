/*
 * Plugs FPAS into BaseRepository as an alerts-only source. fetchAndProcess asks for the alerts at
 * the location's coordinates, throws on failure, and maps them under the location's id. Saving
 * goes through BaseRepository's shared alert routine with both DAOs, and finishedResult wraps the
 * stored list. Weather and air quality are null with source NONE.
 */
package com.pelvetro.weather_master_app.core.network.sources.alerts.fpas

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertsDataPack
import com.pelvetro.weather_master_app.core.model.weather.alerts.FinishedAlertsResult
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModel
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository

/** Alerts only, from FPAS for the location's point, in the app's language where the issuer has it. */
class FpasRepository(
    val api: FpasApi,
    val alertsDao: AlertsDao,
    val dao: WeatherContextDao
) : BaseRepository() {

    /**
     * A new stateless object on each call; all state sits in api and the two DAOs.
     */
    override fun alertCapability() = object : AlertCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            alertCacheModel: AlertCacheModel
        ): AlertsDataPack {
            // Read once, so the request and the info block choice use the same language even if
            // the app locale changes mid-fetch.
            val language = getCurrentAppLocale().language
            // getOrThrow rethrows the AppException that safeApiCall produced.
            val response = safeApiCall {
                api.getAlerts(location.latitude, location.longitude, language)
            }.getOrThrow()
            return AlertsDataPack(alerts = response.toDomain(location.id, language), location = location)
        }

        override suspend fun saveToDb(data: AlertsDataPack, alertCacheModel: AlertCacheModel) {
            // AlertsWeatherApiRepository uses the same routine, so alert storage does not differ
            // between sources.
            useGenericSaveImplementationForAlerts(data, alertsDao, dao)
        }

        override fun finishedResult(data: List<Alert>): FinishedAlertsResult =
            FinishedAlertsResult(alerts = data)
    }

    override fun weatherCapability(): WeatherCapability? = null

    override fun airQualityCapability(): AirQualityCapability? = null

    override val weatherSource: Source = Source.NONE

    override val alertSource: Source = Source.FPAS

    override val airQualitySource: Source = Source.NONE
}
