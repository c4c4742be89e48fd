package com.pelvetro.weather_master_app.core.network.sources.weather.aemet

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.toAppException
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json.AemetMunicipioJson
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import javax.inject.Inject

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

/**
 * AEMET (keyed, Spain): the municipality nearest the location (kept as its location key) and its
 * daily and hourly forecasts, each fetched through an envelope.
 */
class AemetRepository @Inject constructor(
    val dao: WeatherContextDao,
    val api: AemetApi,
    val weatherDao: WeatherDao,
    val apiKeysDao: ApiKeysDao,
    val locationKeysDao: LocationKeysDao
) : BaseRepository() {

    // The municipality list names ids as "id28079"; the forecasts take the bare number.
    suspend fun resolveMunicipio(location: Location, apiKey: String): String? =
        getClosestMunicipio(safeCall { api.getMunicipios(apiKey) }.getOrThrow(), location)
            ?.removePrefix("id")

    override fun weatherCapability(): WeatherCapability = AemetRepositoryWeatherCapability(this)

    override fun alertCapability(): AlertCapability? = null

    override fun airQualityCapability(): AirQualityCapability? = null

    override val weatherSource: Source = Source.AEMET

    override val alertSource: Source = Source.NONE

    override val airQualitySource: Source = Source.NONE
}
