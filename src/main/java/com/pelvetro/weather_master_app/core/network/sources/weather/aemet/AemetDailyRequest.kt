/*
 * Wraps the daily forecast fetch for one datos link as a suspend function value for a call helper.
 * Each invoke sends a fresh GET to that link with no key attached.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet

import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json.AemetDailyForecastRootJson
import retrofit2.Response

/**
 * Deferred request for the daily forecast at an envelope's datos URL; runs when invoked.
 */
internal class AemetDailyRequest(
    private val repository: AemetRepository,
    private val datos: String
) : suspend () -> Response<List<AemetDailyForecastRootJson>?> {

    override suspend fun invoke(): Response<List<AemetDailyForecastRootJson>?> {
        return repository.api.getDailyForecast(datos)
    }
}
