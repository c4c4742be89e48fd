/*
 * Defines the app's error kinds and two conversions: toAppException turns any Throwable into one
 * of them, and toMessageRes picks the string resource shown for it. SocketTimeoutException and
 * SSLException are both IOExceptions, so their branches must stay before the IOException one, or
 * timeouts and TLS failures would show as network errors.
 */
package com.pelvetro.weather_master_app.core.model.domain

import androidx.annotation.StringRes
import com.pelvetro.weather_master_app.R
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException

/**
 * Errors the data layer hands to the UI; each one maps to a user-facing message through
 * toMessageRes.
 */
sealed class AppException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {
    /**
     * The constructor messages are plain English for logs and exceptions; what the user sees is
     * the resource chosen by toMessageRes.
     */
    class EmptyResponseBody : AppException("Empty response body")
    class ApiKeyRejectedError : AppException("API key rejected")
    class NoApiKeyError : AppException("No API key")
    class RefreshTooEarly : AppException("Refresh too early")
    class BadRequest : AppException("Bad request")
    class Forbidden : AppException("Forbidden")
    class NotFound : AppException("Not found")
    class TooManyRequests : AppException("Too many requests")
    /**
     * The status code is kept, e.g. 503, though every ServerError maps to the same message.
     */
    class ServerError(val code: Int) : AppException("Server error $code")
    class RequestTimeout(cause: Throwable? = null) : AppException("Request timeout", cause)
    class SecureConnectionFailed(cause: Throwable? = null) :
        AppException("Secure connection failed", cause)
    class NetworkError(cause: Throwable? = null) : AppException("Network error", cause)
    /**
     * The message is taken from the cause, so it is null when there is no cause or the cause has
     * no message.
     */
    class Unknown(cause: Throwable? = null) : AppException(cause?.message, cause)
}

/**
 * HTTP status codes and I/O failures become their own kind; an AppException passes through and
 * anything else is Unknown. 401 means the key was refused.
 */
fun Throwable.toAppException(): AppException = when (this) {
    is AppException -> this
    is HttpException -> when (code()) {
        // Statuses not listed, such as 402 or a 3xx, fall to Unknown; 408 maps to the same
        // RequestTimeout as a socket timeout.
        400 -> AppException.BadRequest()
        401 -> AppException.ApiKeyRejectedError()
        403 -> AppException.Forbidden()
        404 -> AppException.NotFound()
        408 -> AppException.RequestTimeout(this)
        429 -> AppException.TooManyRequests()
        in 500..599 -> AppException.ServerError(code())
        else -> AppException.Unknown(this)
    }
    is SocketTimeoutException -> AppException.RequestTimeout(this)
    is SSLException -> AppException.SecureConnectionFailed(this)
    is IOException -> AppException.NetworkError(this)
    else -> AppException.Unknown(this)
}

/**
 * The when is exhaustive over the sealed class, so a new AppException subclass fails to compile
 * until it gets a message here. Example: HTTP 503 becomes ServerError(503), then
 * R.string.error_server.
 */
@StringRes
fun AppException.toMessageRes(): Int = when (this) {
    is AppException.EmptyResponseBody -> R.string.error_empty_response_body
    is AppException.ApiKeyRejectedError -> R.string.error_api_key_rejected
    is AppException.NoApiKeyError -> R.string.error_no_api_key
    is AppException.RefreshTooEarly -> R.string.error_refresh_waiting_before_action
    is AppException.BadRequest -> R.string.error_bad_request
    is AppException.Forbidden -> R.string.error_forbidden
    is AppException.NotFound -> R.string.error_not_found
    is AppException.TooManyRequests -> R.string.error_too_many_requests
    is AppException.ServerError -> R.string.error_server
    is AppException.RequestTimeout -> R.string.error_request_timeout
    is AppException.SecureConnectionFailed -> R.string.error_secure_connection_failed
    is AppException.NetworkError -> R.string.error_network
    is AppException.Unknown -> R.string.error_generic
}
