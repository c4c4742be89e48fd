/*
 * Builds the edit screen from two view-model sources: the location flow, collected as Compose
 * state, fills the tiles, and the uiState snapshot state decides which sheet or dialog is open.
 * Each tile only sets an open flag through the view model. The sheets below the scaffold read
 * those flags and share one sheet state. They hand picks back to the view model's update methods,
 * which save the change and then reload the location. Nothing is drawn until a location exists,
 * and a finished delete pops this screen.
 */
package com.pelvetro.weather_master_app.feature.editlocation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.utils.weather.location.getFullLocationName
import com.pelvetro.weather_master_app.feature.editlocation.ui.EditLocationBottomSheet
import com.pelvetro.weather_master_app.feature.editlocation.ui.EditLocationScreenDialogs
import com.pelvetro.weather_master_app.feature.shared.ui.SharedBottomSheet

/**
 * Edits the shown location: name, weather source (with its Open-Meteo model), alert and air-quality
 * sources; a source needing a key that is not stored shows a notice leading to the key settings.
 */
@Composable
fun EditLocationScreen(navController: NavController) {
    // One instance serves the scaffold, every sheet and the dialog, so all their open flags live
    // in the same uiState.
    val viewModel: EditLocationViewModel = hiltViewModel()
    val location by viewModel.location.collectAsState()
    // Reading .value of a Compose State during composition subscribes this function, so each flag
    // change recomposes it and shows or hides the matching sheet.
    val uiState = viewModel.uiState.value
    // Only Expanded and Hidden are allowed, so a sheet never rests half open. This one state
    // object is shared by every sheet below, and each sheet is shown only while its own flag is
    // true.
    val sheetState = rememberBottomSheetState(SheetValue.Hidden, setOf(SheetValue.Expanded, SheetValue.Hidden))
    // The missing-key tile and every source sheet's API-config link use this same route.
    val openApiKeys = { navController.navigate("api_keys_config") }

    LargeTopBarScaffold(stringResource(R.string.location_edit), navigationIcon = { NavigateUpBtn(navController) }, action = {
        IconButton(onClick = viewModel::showConfirmationDialog) {
            Symbol(R.drawable.delete_24px, contentDescription = stringResource(R.string.action_delete))
        }
    }) { innerPadding ->
        val loc = location ?: return@LargeTopBarScaffold
        // This is recomputed on every recomposition from the current location and the loaded keys.
        // The notice therefore disappears once a key for that source is loaded or the source is
        // changed.
        val missingKeys = viewModel.sourcesMissingApiKey()
        Column(Modifier.padding(top = innerPadding.calculateTopPadding()).verticalScroll(rememberScrollState())) {
            // Example: the weather and alert capabilities use the same keyed source and no key is
            // stored. The source is listed once, so the description shows its name a single time.
            if (missingKeys.isNotEmpty()) {
                SettingSection(
                    listOf(
                        SettingTile.ActionTile(
                            title = stringResource(R.string.error_no_api_key),
                            description = missingKeys.joinToString { it.displayName },
                            leading = ComposableSingletons.keyIcon,
                            titleColor = MaterialTheme.colorScheme.error,
                            onClick = openApiKeys
                        )
                    )
                )
                Gap(8.dp)
            }
            // The section title shows the full place name, while the name tile shows the custom
            // name if one is set. listOfNotNull drops the model tile unless the weather source is
            // Open-Meteo, so switching sources adds or removes that row.
            SettingSection(
                title = getFullLocationName(loc),
                items = listOfNotNull(
                    SettingTile.ActionTile(
                        title = stringResource(R.string.location_name),
                        description = loc.customName ?: loc.name,
                        onClick = viewModel::showEditLocationNameSheet
                    ),
                    SettingTile.ActionTile(
                        title = stringResource(R.string.weather_source),
                        description = loc.source.displayName,
                        leading = ComposableSingletons.settingsIcon,
                        onClick = viewModel::showWeatherSourcesForLocationSheet
                    ),
                    if (loc.source != Source.OPEN_METEO) null else SettingTile.ActionTile(
                        title = "Open-Meteo model",
                        description = loc.openMeteoModel.displayName,
                        onClick = ShowOpenMeteoModelsSheet(viewModel)
                    ),
                    SettingTile.ActionTile(
                        title = stringResource(R.string.weather_alert_source),
                        description = loc.alertSource.displayName,
                        onClick = viewModel::showAlertSourcesSheet
                    ),
                    SettingTile.ActionTile(
                        title = stringResource(R.string.weather_airquality_source),
                        description = loc.airQualitySource.displayName,
                        onClick = viewModel::showAirQualitySourcesSheet
                    ),
                )
            )
        }
    }

    // The sheets are composed after the scaffold so they draw over it. They also need the
    // location, for its country code and its name, so none of them is composed until a location
    // exists.
    val loc = location ?: return
    // The view model reloads the key list just before this sheet opens. Saving a source sets the
    // selection and writes it; saving null only clears the selection and writes nothing.
    SharedBottomSheet.WeatherSourcesForLocationSheet(
        countryCode = loc.countryCode,
        show = uiState.isWeatherSourcesForLocationSheetOpen,
        sheetState = sheetState,
        selectedSource = uiState.selectedWeatherSource,
        isEditing = true,
        onSave = viewModel::updateWeatherSource,
        onDismiss = HideWeatherSourcesSheet(viewModel),
        onClickApiConfig = openApiKeys,
        apiKeys = uiState.apiKeys
    )
    // Like the weather sheet, this gets the country code and the stored keys. Its save goes
    // through a view-model update that writes the source and then reloads the location.
    EditLocationBottomSheet.AlertSourcesSheet(
        show = uiState.isAlertSourcesSheetOpen,
        sheetState = sheetState,
        selectedSource = uiState.selectedAlertSource,
        onSave = viewModel::updateAlertSource,
        onDismiss = HideAlertSourcesSheet(viewModel),
        countryCode = loc.countryCode,
        onClickApiConfig = openApiKeys,
        apiKeys = uiState.apiKeys
    )
    // Same wiring as the alert sheet, with its own open flag and selection.
    EditLocationBottomSheet.AirQualitySourcesSheet(
        show = uiState.isAirQualitySourcesSheetOpen,
        sheetState = sheetState,
        selectedSource = uiState.selectedAirQualitySource,
        onSave = viewModel::updateAirQualitySource,
        onDismiss = HideAirQualitySourcesSheet(viewModel),
        countryCode = loc.countryCode,
        onClickApiConfig = openApiKeys,
        apiKeys = uiState.apiKeys
    )
    // This sheet takes no country code or keys. Because updateOpenMeteoModel only accepts a
    // non-null model, every save here writes.
    EditLocationBottomSheet.OpenMeteoModelsSheet(
        show = uiState.isOpenMeteoModelsSheetOpen,
        sheetState = sheetState,
        selectedModel = uiState.selectedOpenMeteoModel,
        onSave = viewModel::updateOpenMeteoModel,
        onDismiss = viewModel::hideOpenMeteoModelsSheet
    )
    // value is the name now shown. updateName closes this sheet before its save begins.
    EditLocationBottomSheet.EditLocationNameSheet(
        show = uiState.isEditLocationNameSheetOpen,
        sheetState = sheetState,
        onDismiss = viewModel::hideEditLocationNameSheet,
        onSave = viewModel::updateName,
        value = loc.customName ?: loc.name
    )
    // The dialog reads its open flag from the view model. Confirming runs deleteLocation, which
    // closes the dialog and, for a location that is not the default, pops this screen only after
    // the delete returns.
    EditLocationScreenDialogs.EditLocationScreenConfirmationDialog(viewModel) {
        viewModel.deleteLocation { navController.popBackStack() }
    }
}
