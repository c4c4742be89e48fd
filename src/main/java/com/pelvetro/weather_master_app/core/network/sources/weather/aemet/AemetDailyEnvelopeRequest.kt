/*
 * Wraps the daily envelope call as a suspend function value so it can be handed to a call helper
 * and run later. Each invoke sends a new request with the stored id and key.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet

import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.model.AemetEnvelopeJson
import retrofit2.Response

/**
 * Deferred request for the municipality's daily forecast envelope; runs when invoked.
 */
internal class AemetDailyEnvelopeRequest(
    private val repository: AemetRepository,
    private val municipioId: String,
    private val apiKey: String
) : suspend () -> Response<AemetEnvelopeJson?> {

    override suspend fun invoke(): Response<AemetEnvelopeJson?> {
        return repository.api.getDailyEnvelope(municipioId, apiKey)
    }
}
