/*
 * Wraps the coordinate-to-location-key lookup as a suspend function object, so AccuRepository can
 * hand it to safeApiCall.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.AccuLocationJson

import retrofit2.Response

/**
 * Deferred lookup of the location key from coordinates, sent as "latitude,longitude"; the request
 * happens only when invoke is called.
 */
internal class AccuLocationKeyRequest(
    private val repository: AccuRepository,
    private val location: Location,
    private val apiKey: String?

) :
    suspend () -> Response<AccuLocationJson> {

    /**
     * The coordinates use Kotlin's default Double text; for example, 59.91 and 10.75 give the
     * query 59.91,10.75.
     */
    override suspend fun invoke(): Response<AccuLocationJson> {
        return repository.api.getLocationKey(
            "${location.latitude},${location.longitude}", apiKey
        )
    }

}
