package com.pelvetro.weather_master_app.core.network.sources.weather.aemet

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.toAppException
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json.AemetMunicipioJson
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble

import retrofit2.HttpException
import retrofit2.Response

// Returns the id of the municipality nearest to the given location, skipping entries without coordinates or id
internal fun getClosestMunicipio(
    municipios: List<AemetMunicipioJson>, location: Location
): String? {
    // Starting at the largest float lets any real distance replace it on the first valid entry.
    var minDist = Float.MAX_VALUE
    var closestId: String? = null

    for (municipio in municipios) {
        val lat = municipio.latitud_dec.toSafeDouble()
        val lon = municipio.longitud_dec.toSafeDouble()
        val code = municipio.id

        // Entries with unparsable coordinates or no id are skipped, so an all-invalid list yields
        // null.
        if (lat == null || lon == null || code == null) continue

        // distanceBetween writes the metres into the first slot of this array.
        val results = FloatArray(1)
        android.location.Location.distanceBetween(
            location.latitude, location.longitude, lat, lon, results
        )

        val dist = results[0]
        // Strict comparison keeps the earlier entry when two are equally close.
        if (dist < minDist) {
            minDist = dist
            closestId = code
        }
    }

    return closestId
}

// Wraps a call into a Result; an empty body and a rejected API key (HTTP 401) become dedicated failures
internal suspend fun <T : Any> safeCall(call: suspend () -> Response<T?>): Result<T> {
    return try {
        val response = call()

        val result = response.body()
        // A successful response with no body is treated as a failure rather than an empty success.
        if (result != null) {
            Result.success(result)
        } else {
            Result.failure(AppException.EmptyResponseBody())
        }
    } catch (e: Exception) {
        // Only 401 is singled out; every other HTTP or I/O error goes through the generic
        // conversion.
        if (e is HttpException && e.code() == 401) {
            Result.failure(AppException.ApiKeyRejectedError())
        } else {
            Result.failure(e.toAppException())
        }
    }

}
