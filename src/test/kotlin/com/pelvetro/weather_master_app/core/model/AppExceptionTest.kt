/*
 * Checks how toAppException sorts failures into kinds and which string toMessageRes picks for
 * each. HTTP failures come from Retrofit error responses with an empty body, and the status
 * decides the kind. 401, 429 and 404 each get their own message, 503 becomes a ServerError that
 * keeps its code, and an unlisted 418 falls back to the generic message.
 */
package com.pelvetro.weather_master_app.core.model

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.toAppException
import com.pelvetro.weather_master_app.core.model.domain.toMessageRes
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException

class AppExceptionTest {
    /**
     * Response.error accepts only error codes (400 and above). The body content plays no part in
     * the mapping.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun failuresMapToTheirKindAndMessage() {
        assertEquals(R.string.error_api_key_rejected, http(401).toAppException().toMessageRes())
        assertEquals(R.string.error_too_many_requests, http(429).toAppException().toMessageRes())
        assertEquals(R.string.error_not_found, http(404).toAppException().toMessageRes())
        val server = http(503).toAppException()
        // The check confirms both the subtype and that the status code is carried through.
        assertTrue(server is AppException.ServerError && server.code == 503)
        assertEquals(R.string.error_server, server.toMessageRes())
        assertEquals(R.string.error_generic, http(418).toAppException().toMessageRes())
        // timeouts and TLS failures are IOExceptions but keep their own message
        assertEquals(R.string.error_request_timeout, SocketTimeoutException().toAppException().toMessageRes())
        assertEquals(R.string.error_secure_connection_failed, SSLHandshakeException("x").toAppException().toMessageRes())
        // A plain IOException is the network case, while an unrelated IllegalStateException falls
        // to the generic message.
        assertEquals(R.string.error_network, IOException().toAppException().toMessageRes())
        assertEquals(R.string.error_generic, IllegalStateException().toAppException().toMessageRes())
        val empty = AppException.EmptyResponseBody()
        // An exception that is already an AppException is returned as the same instance, not
        // wrapped.
        assertSame(empty, empty.toAppException())
        assertEquals(R.string.error_empty_response_body, empty.toMessageRes())
    }
}
