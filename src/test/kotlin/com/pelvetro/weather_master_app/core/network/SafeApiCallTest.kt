/*
 * Checks that safeApiCall maps each Retrofit outcome to a Result. A body becomes success. A null
 * body, HTTP 401, 404, other status codes and a thrown IOException each become their own
 * AppException.
 */
package com.pelvetro.weather_master_app.core.network

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.io.IOException

/**
 * Needs no Robolectric runner, because only plain Retrofit responses are built here.
 */
class SafeApiCallTest {

    @Test
    fun eachOutcomeBecomesItsResult() = runBlocking {
        assertEquals("body", safeApiCall { Response.success("body") }.getOrThrow())
        // Each lambda goes through safeApiCall in list order, so the failure indices match the
        // cases.
        val failures = listOf<suspend () -> Response<String>>(
            { Response.success(null) },
            { Response.error(401, "".toResponseBody()) },
            { Response.error(404, "".toResponseBody()) },
            { Response.error(503, "".toResponseBody()) },
            { throw IOException("offline") },
        ).map { safeApiCall(it).exceptionOrNull() }
        // A successful response with a null body is still a failure.
        assertTrue(failures[0] is AppException.EmptyResponseBody)
        assertTrue(failures[1] is AppException.ApiKeyRejectedError)
        assertTrue(failures[2] is AppException.NotFound)
        // A 503 keeps its status code inside ServerError.
        assertEquals(503, (failures[3] as AppException.ServerError).code)
        // A thrown IOException is caught and returned as a failure instead of escaping the call.
        assertTrue(failures[4] is AppException.NetworkError)
    }
}
