/*
 * Each update method follows one order: it returns when nothing changes, deletes what the old
 * choice left in the DAOs, saves the new choice, then reloads. reload reads the location back by
 * id, so the queued request carries the new sources, and only the shown location is requeued. The
 * defaults fall back from the location's own weather source to a regional source for its country,
 * then to a fixed source. WeatherContextRepository is reached through a Provider and fetched with
 * get() at each use.
 */
package com.pelvetro.weather_master_app.core.managers

import com.pelvetro.weather_master_app.core.managers.requests.PendingRequests
import com.pelvetro.weather_master_app.core.managers.requests.WeatherRequest
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Capability
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.sources.getSourcesForCountry
import com.pelvetro.weather_master_app.core.model.weather.openmeteo.OpenMeteoModel
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.nws.NwsDao
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.store.LocationStore
import javax.inject.Provider

/**
 * Changes a location's weather, alert and air-quality sources. What one source stored for the
 * location (its location keys, NWS grid points, alerts, air quality) is dropped on a change, and
 * the location is loaded again, skipping the cache for the part that changed.
 */
class SourceManager(
    private val nwsDao: NwsDao,
    private val locationKeysDao: LocationKeysDao,
    private val airQualityDao: AirQualityDao,
    private val alertsDao: AlertsDao,
    private val weatherContextRepository: Provider<WeatherContextRepository>,
    private val pendingRequests: PendingRequests,
    private val locationStore: LocationStore,
) {
    /** The weather source itself when it has alerts, else a key-free regional one, else WMO. */
    fun defaultAlertSource(location: Location): Source = defaultFor(location, Capability.ALERTS)
        ?: Source.WMO_SEVERE_WEATHER

    /** The weather source itself when it has air quality, else a key-free regional one, else Open-Meteo. */
    fun defaultAirQualitySource(location: Location): Source = defaultFor(location, Capability.AIR_QUALITY)
        ?: Source.OPEN_METEO

    /**
     * A source counts only if it has the capability and needs no user API key. For example, a
     * location whose weather source lacks ALERTS gets the first key-free source with ALERTS from
     * its country's list, looked up by the uppercased country code. Null means neither matched.
     */
    private fun defaultFor(location: Location, capability: Capability): Source? =
        location.source.takeIf { capability in it.capabilities && !it.requiresUserApiKey }
            ?: getSourcesForCountry(location.countryCode?.uppercase())
                .firstOrNull { capability in it.capabilities && !it.requiresUserApiKey }

    suspend fun updateWeatherSource(location: Location, source: Source) {
        // Choosing the current source again is a no-op, so no stored data is lost and no reload is
        // queued.
        if (location.source == source) return
        // City keys and grid points belong to the old weather source, so they are dropped before
        // the new source fetches.
        locationKeysDao.deleteCityKeyForLocation(location.id)
        nwsDao.deleteGridPointsForLocation(location.id)
        weatherContextRepository.get().updateSource(location.id, source)
        // The new source is saved before reload, which reads the location back from the
        // repository.
        reload(location.id, forceWeather = true)
    }

    suspend fun updateAlertSource(location: Location, source: Source) {
        if (location.alertSource == source) return
        alertsDao.deleteAlertsForLocation(location.id)
        weatherContextRepository.get().updateAlertSource(location.id, source)
        reload(location.id, forceAlerts = true)
    }

    suspend fun updateAirQualitySource(location: Location, source: Source) {
        if (location.airQualitySource == source) return
        airQualityDao.deleteCurrentAirQuality(location.id)
        airQualityDao.deleteHourlyAirQuality(location.id)
        weatherContextRepository.get().updateAirQualitySource(location.id, source)
        reload(location.id, forceAirQuality = true)
    }

    suspend fun updateOpenMeteoModel(location: Location, model: OpenMeteoModel) {
        // Only the weather is forced, and changing the model drops no stored data.
        if (location.openMeteoModel == model) return
        weatherContextRepository.get().updateOpenMeteoModel(location.id, model)
        reload(location.id, forceWeather = true)
    }

    /** Drops everything the sources stored for a deleted location. */
    suspend fun clearSourceData(locationId: String) {
        // These are the same deletions as the three update methods together, with no reload since
        // the location is gone.
        locationKeysDao.deleteCityKeyForLocation(locationId)
        nwsDao.deleteGridPointsForLocation(locationId)
        alertsDao.deleteAlertsForLocation(locationId)
        airQualityDao.deleteCurrentAirQuality(locationId)
        airQualityDao.deleteHourlyAirQuality(locationId)
    }

    /** Reloads the location when it is the one shown; the others load when they are opened. */
    private suspend fun reload(
        locationId: String,
        forceWeather: Boolean = false,
        forceAlerts: Boolean = false,
        forceAirQuality: Boolean = false
    ) {
        // A location deleted in the meantime yields null and ends the reload.
        val updated = weatherContextRepository.get().getLocation(locationId) ?: return
        if (locationStore.getActiveLocation()?.id != locationId) return
        // The store's shown location is replaced with the fresh copy, so it carries the new
        // source.
        locationStore.setActiveLocation(updated)
        // Only the changed part is forced. For example, updateAlertSource passes forceAlerts
        // alone, so weather and air quality may still come from the cache.
        pendingRequests.add(
            WeatherRequest(
                updated,
                isForceRefresh = forceWeather,
                isForceRefreshForAirQuality = forceAirQuality,
                isForceRefreshForAlerts = forceAlerts
            )
        )
    }
}
