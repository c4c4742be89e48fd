/*
 * Turns each collected AppException into a message resource and shows it as a snackbar.
 */
package com.pelvetro.weather_master_app.feature.main

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.toMessageRes
import com.pelvetro.weather_master_app.core.ui.snackbar.SnackbarManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stateless object, so one instance can collect any number of error flows.
 */
internal object ErrorSnackbarCollector : FlowCollector<AppException> {
    override suspend fun emit(value: AppException) {
        SnackbarManager.show(value.toMessageRes())
    }
}
