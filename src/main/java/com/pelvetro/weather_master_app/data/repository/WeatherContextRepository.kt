/*
 * Wraps the location and cache DAOs for saved locations, mapping stored entities to domain types
 * on the way out and using Location.toEntity on the way in. Adding a location fills its alert and
 * air-quality sources through SourceManager and makes the first one the default. Deleting a
 * location clears its rows and hands the default on. The device location is a single row, named by
 * reverse geocoding and moved in place rather than added again.
 */
package com.pelvetro.weather_master_app.data.repository

import android.content.Context
import com.pelvetro.weather_master_app.core.managers.SourceManager
import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.openmeteo.OpenMeteoModel
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json.NominatimRepository
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.mapper.airquality.toDomain
import com.pelvetro.weather_master_app.data.local.mapper.alerts.toDomain
import com.pelvetro.weather_master_app.data.local.mapper.locations.toDomain
import com.pelvetro.weather_master_app.data.local.mapper.weather.toDomain
import com.pelvetro.weather_master_app.data.provider.devicelocation.ChinaOfflineGeocoder
import com.pelvetro.weather_master_app.data.provider.devicelocation.getDeviceLocation
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import java.util.TimeZone
import javax.inject.Inject

/**
 * The saved locations and what is stored for them: the list, the default, the device location,
 * each location's sources, and the cached weather, alerts and air quality.
 */
class WeatherContextRepository @Inject constructor(
    private val dao: WeatherContextDao,
    private val airQualityDao: AirQualityDao,
    @ApplicationContext private val context: Context,
    private val nominatimRepository: NominatimRepository,
    private val alertsDao: AlertsDao,
    private val sourceManager: SourceManager,
    private val chinaOfflineGeocoder: ChinaOfflineGeocoder,
) {
    fun getLocations(): Flow<List<Location>> = LocationsFlow(dao.getLocations())

    /**
     * A one-shot read of the list, unlike the Flow from getLocations.
     */
    suspend fun getLocationsOnce(): List<Location> = dao.getLocationsOnce().toDomain()

    suspend fun getLocation(id: String): Location? = dao.getLocationForId(id)?.toDomain()

    suspend fun getLocationsCount(): Int = dao.getLocationsCount()

    fun getDefaultLocation(): Flow<Location?> = DefaultLocationFlow(dao.getDefaultLocation())

    fun getWeatherForTotalLocations(): Flow<List<Weather>> =
        WeatherTotalLocationsFlow(dao.getWeatherForTotalLocations())

    fun getAlertsForTotalLocations(): Flow<List<Alert?>> =
        AlertsForTotalLocationsFlow(alertsDao.getAlertsForTotalLocations())

    /** What is stored for the location, without fetching; null for a location no longer saved. */
    suspend fun getCachedWeather(locationId: String): Weather? =
        dao.getWeatherDataForLocation(locationId)?.toDomain()

    suspend fun getCachedAlerts(locationId: String): List<Alert> =
        alertsDao.getAlertsForLocation(locationId).map { it.toDomain() }

    suspend fun getCachedAirQuality(locationId: String): AirQuality? =
        toDomain(airQualityDao.getAirQualityForLocation(locationId))

    /**
     * Saves a new location; its alert and air-quality sources are the defaults for its country
     * unless already chosen. The first location becomes the default one.
     */
    suspend fun addLocation(location: Location): Location {
        // Counted before the insert: when no locations are saved, the new one becomes the default
        // even if its isDefault was false.
        val isFirst = dao.getLocationsCount() == 0
        // Source.NONE marks an unchosen alert or air-quality source; only in that case is
        // SourceManager's default for the location used.
        val saved = location.copy(
            alertSource = location.alertSource.takeIf { it != Source.NONE }
                ?: sourceManager.defaultAlertSource(location),
            airQualitySource = location.airQualitySource.takeIf { it != Source.NONE }
                ?: sourceManager.defaultAirQualitySource(location),
            isDefault = location.isDefault || isFirst,
        )
        dao.insertWeatherLocation(saved.toEntity())
        // Returns the copy with the filled-in sources and default flag, not the argument.
        return saved
    }

    /** Removes the location with everything stored for it; a removed default passes to the first left. */
    suspend fun deleteLocation(location: Location) {
        // The location row, its hourly and daily rows, and its per-source data are removed in
        // turn.
        dao.deleteLocation(location.id)
        dao.deleteHourlyDataForLocation(location.id)
        dao.deleteDailyDataForLocation(location.id)
        sourceManager.clearSourceData(location.id)
        // Runs after the deletion, so the removed location cannot be picked again; when nothing is
        // left, no default remains.
        if (location.isDefault) {
            dao.getLocationsOnce().firstOrNull()?.let { setDefaultLocation(it.id) }
        }
    }

    suspend fun setDefaultLocation(id: String) {
        // Clearing first keeps at most one default; an id that matches no row leaves none.
        dao.clearDefaultLocations()
        dao.updateDefaultLocation(id)
    }

    /**
     * A blank or whitespace-only name is stored as null, so "  " clears the custom name.
     */
    suspend fun updateCustomName(id: String, name: String?) =
        dao.updateLocationCustomName(id, name?.takeIf { it.isNotBlank() })

    suspend fun updateSource(id: String, source: Source) = dao.updateSourceForLocation(id, source)

    suspend fun updateAlertSource(id: String, source: Source) = dao.updateAlertSourceForLocation(id, source)

    suspend fun updateAirQualitySource(id: String, source: Source) =
        dao.updateAirQualitySourceForLocation(id, source)

    suspend fun updateOpenMeteoModel(id: String, model: OpenMeteoModel) =
        dao.updateOpenMeteoModelForLocation(id, model)

    /**
     * Saves the device position as the device location (created on first use, moved afterwards),
     * named by reverse geocoding: the offline geocoder inside China, Nominatim elsewhere. The zone
     * is the device's own.
     */
    suspend fun saveDeviceLocation(latitude: Double, longitude: Double): Result<Location> {
        // The China geocoder answers null outside its box or on failure, and only then is
        // Nominatim asked. A Nominatim failure returns from this method as a failed Result.
        val place = chinaOfflineGeocoder.reverseGeocode(latitude, longitude)
            ?: nominatimRepository.reverseGeocode(latitude, longitude).getOrElse { return Result.failure(it) }
        val timezone = TimeZone.getDefault().id
        // getDeviceLocation throws when there is none yet.
        val existing = dao.getLocationsOnce().firstOrNull { it.isDeviceLocation }
        // The existing device row is found by its isDeviceLocation flag, not by
        // DEVICE_LOCATION_ID.
        if (existing != null) {
            // No state is passed, so a moved device location keeps its old state. A missing
            // country code is stored as an empty string.
            dao.updateDeviceLocation(
                latitude, longitude, place.name, place.country, place.countryCode.orEmpty(), timezone
            )
            // Re-read so the result carries the row's other saved fields; the !! relies on the row
            // found just above.
            return Result.success(dao.getLocationForId(existing.id)!!.toDomain())
        }
        // A fresh device location starts with Open-Meteo as its weather source.
        val location = Location(
            id = DEVICE_LOCATION_ID,
            name = place.name,
            country = place.country,
            latitude = latitude,
            longitude = longitude,
            timezone = timezone,
            source = Source.OPEN_METEO,
            state = place.state.orEmpty(),
            countryCode = place.countryCode,
            isDeviceLocation = true,
        )
        // Going through addLocation gives it alert and air-quality sources the same way as any new
        // location, and makes it the default when it is the first.
        return Result.success(addLocation(location))
    }

    /** The device's last known position (getDeviceLocation); null without permission or a fix. */
    fun getDevicePosition(): android.location.Location? = getDeviceLocation(context)

    companion object {
        // Used only for a newly created device location; an existing one keeps whatever id it
        // already has.
        const val DEVICE_LOCATION_ID = "device"
    }
}

/**
 * Copies the domain fields into the stored row, renaming latitude and longitude to lat and lon.
 */
private fun Location.toEntity() = WeatherLocationEntity(
    id = id,
    name = name,
    country = country,
    lat = latitude,
    lon = longitude,
    timezone = timezone,
    source = source,
    state = state,
    isFavorite = isFavorite,
    isPinned = isPinned,
    countryCode = countryCode,
    isDefault = isDefault,
    isDeviceLocation = isDeviceLocation,
    alertSource = alertSource,
    airQualitySource = airQualitySource,
    customName = customName,
    openMeteoModel = openMeteoModel,
    alertsLastFetchedAt = alertsLastFetchedAt
)
