/*
 * A process-wide stream of string resource ids for snackbars, written through show() and exposed
 * read-only as messages.
 */
package com.pelvetro.weather_master_app.core.ui.snackbar

import androidx.annotation.StringRes
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide snackbar messages: any code calls show(); MainActivity collects messages and shows each
 * one in its snackbar host. Messages sent while nobody collects wait in a small buffer.
 */
object SnackbarManager {
    /**
     * With eight extra slots and DROP_OLDEST, tryEmit never fails. A collector that lags more than
     * eight messages behind loses the oldest ones.
     */
    private val _messages = MutableSharedFlow<Int>(
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val messages: SharedFlow<Int> = _messages.asSharedFlow()

    fun show(@StringRes message: Int) {
        // tryEmit does not suspend, so show() can be called from plain code outside coroutines.
        _messages.tryEmit(message)
    }
}
