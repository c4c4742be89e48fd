/*
 * Wraps a suspending Retrofit call so callers get a Result instead of a thrown exception or a raw
 * Response; the repositories here end it with getOrThrow or getOrNull.
 */
package com.pelvetro.weather_master_app.core.network.calls

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.toAppException
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs one Retrofit call and wraps its outcome: the body on success, else an AppException (a 401 is
 * ApiKeyRejectedError, a success without a body EmptyResponseBody, other HTTP and I/O failures their
 * own kind). Cancellation is not caught, so a cancelled refresh stops.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result<T> {
    return try {
        val response = call()
        val body = response.body()
        when {
            // Checked before isSuccessful, because a 401 is unsuccessful too and would otherwise
            // become a generic HTTP error.
            response.code() == 401 -> Result.failure(AppException.ApiKeyRejectedError())
            !response.isSuccessful -> Result.failure(HttpException(response).toAppException())
            body == null -> Result.failure(AppException.EmptyResponseBody())
            else -> Result.success(body)
        }
    } catch (e: CancellationException) {
        // Must stay above the Exception clause, since CancellationException is itself an
        // Exception.
        throw e
    } catch (e: Exception) {
        Result.failure(e.toAppException())
    }
}
