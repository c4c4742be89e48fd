/*
 * Plugs the US National Weather Service into the shared BaseRepository capability model, declaring
 * NWS as its weather source with no alert or air-quality support. The top-level helper picks which
 * nearby station supplies current conditions.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws

import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsCurrentForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsStationsListJson
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.dao.weather.nws.NwsDao
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import javax.inject.Inject

/**
 * The US National Weather Service: weather only. The grid cell and observation station of each
 * location are kept in NwsDao, so later refreshes skip the lookups.
 */
class NwsRepository @Inject constructor(
    val api: NwsApi,
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val nwsDao: NwsDao,
    val alertsDao: AlertsDao
) : BaseRepository() {

    override val weatherSource = Source.NWS
    /**
     * Alerts and air quality report Source.NONE, matching the null capabilities returned below.
     */
    override val alertSource = Source.NONE
    override val airQualitySource = Source.NONE

    /**
     * A new capability object is built on each call and given this repository, so it can reach api
     * and the DAOs.
     */
    override fun weatherCapability(): WeatherCapability = NwsRepositoryWeatherCapability(this)

    override fun alertCapability(): AlertCapability? = null

    override fun airQualityCapability(): AirQualityCapability? = null
}

// Returns the first station whose current observation loads successfully, or null if none does
suspend fun getValidObservationAndStation(
    stations: List<NwsStationsListJson>,
    api: NwsApi
): Pair<String, NwsCurrentForecastJson>? {

    // Stations are tried in list order, so the caller's ordering sets priority; an empty list
    // returns null at once.
    for (station in stations) {
        val stationId = station.properties.stationIdentifier

        try {
            val observationResponse = api.fetchCurrentForecast(stationId)
            val observationBody = observationResponse.body()

            // A failed status or a null body is not an error here; the loop simply moves on to the
            // next station.
            if (observationResponse.isSuccessful && observationBody != null) {

                // The station id is returned with its observation so the caller knows which
                // station answered.
                return stationId to observationBody
            }
        } catch (_: Exception) {

            // A thrown exception skips only this station, so one broken station does not end the
            // search.
            continue
        }
    }

    return null
}
