/*
 * Packs the hourly forecast fetch for one datos link into a suspend function value. Each invoke
 * sends the request and returns the raw Retrofit response for the caller to unwrap.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet

import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json.AemetHourlyForecastRootJson
import retrofit2.Response

/**
 * Deferred request for the hourly forecast at an envelope's datos URL; runs when invoked.
 */
internal class AemetHourlyRequest(
    private val repository: AemetRepository,
    private val datos: String
) : suspend () -> Response<List<AemetHourlyForecastRootJson>?> {

    override suspend fun invoke(): Response<List<AemetHourlyForecastRootJson>?> {
        return repository.api.getHourlyForecast(datos)
    }
}
