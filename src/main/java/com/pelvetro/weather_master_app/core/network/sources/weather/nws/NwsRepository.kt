package com.pelvetro.weather_master_app.core.network.sources.weather.nws

import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsCurrentForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsStationsListJson

// Returns the first station whose current observation loads successfully, or null if none does
suspend fun getValidObservationAndStation(
    stations: List<NwsStationsListJson>,
    api: NwsApi
): Pair<String, NwsCurrentForecastJson>? {

    // Stations are tried in list order, one request each, so the first working station wins and
    // later ones are never contacted.
    for (station in stations) {
        val stationId = station.properties.stationIdentifier

        try {
            val observationResponse = api.fetchCurrentForecast(stationId)
            val observationBody = observationResponse.body()

            // A successful status with an empty body counts as a failure and moves on to the next
            // station.
            if (observationResponse.isSuccessful && observationBody != null) {

                return stationId to observationBody
            }
        } catch (_: Exception) {

            // A request that throws is skipped the same way as a failed response, so one broken
            // station does not stop the search.
            continue
        }
    }

    return null
}
