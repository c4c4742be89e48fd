/*
 * Holds the edit-location screen's state as one immutable value: flags for which sheet or dialog
 * is open, the chosen sources and Open-Meteo model, and the API key list, updated by copying with
 * changed fields.
 */
package com.pelvetro.weather_master_app.feature.editlocation

import com.pelvetro.weather_master_app.core.model.domain.weather.ApiKey
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.openmeteo.OpenMeteoModel

data class EditLocationScreenUiState(
    val isWeatherSourcesForLocationSheetOpen: Boolean = false,
    val selectedWeatherSource: Source? = null,
    val selectedAlertSource: Source? = null,
    val selectedAirQualitySource: Source? = null,
    val isAlertSourcesSheetOpen: Boolean = false,
    val isAirQualitySourcesSheetOpen: Boolean = false,
    val isEditLocationNameSheetOpen: Boolean = false,
    val isConfirmationDialogOpen: Boolean = false,
    val isOpenMeteoModelsSheetOpen: Boolean = false,
    val selectedOpenMeteoModel: OpenMeteoModel? = null,
    val apiKeys: List<ApiKey> = emptyList(),
)
