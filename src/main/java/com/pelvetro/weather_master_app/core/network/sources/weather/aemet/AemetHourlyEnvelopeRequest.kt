/*
 * Packs the hourly envelope call, with its municipality id and key, into a suspend function value.
 * Nothing is sent until invoke, and every invoke sends a new request.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet

import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.model.AemetEnvelopeJson
import retrofit2.Response

/**
 * Deferred request for the municipality's hourly forecast envelope; runs when invoked.
 */
internal class AemetHourlyEnvelopeRequest(
    private val repository: AemetRepository,
    private val municipioId: String,
    private val apiKey: String
) : suspend () -> Response<AemetEnvelopeJson?> {

    override suspend fun invoke(): Response<AemetEnvelopeJson?> {
        return repository.api.getHourlyEnvelope(municipioId, apiKey)
    }
}
