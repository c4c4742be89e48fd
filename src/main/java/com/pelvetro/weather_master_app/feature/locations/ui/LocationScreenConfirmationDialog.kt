/*
 * Shows a delete confirmation whose visibility is the view model's isConfirmationDialogOpen flag.
 * Confirming runs deleteSelectedLocation, which closes the dialog itself and deletes the location
 * held in selectedLocation. The secondary button only closes the dialog.
 */
package com.pelvetro.weather_master_app.feature.locations.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.TextAlertDialog
import com.pelvetro.weather_master_app.feature.locations.LocationsScreenViewModel

/** Asks before the picked location is deleted; dismissing deletes nothing. */
@Composable
fun LocationScreenConfirmationDialog(vm: LocationsScreenViewModel) {
    TextAlertDialog(
        openDialog = vm.uiState.value.isConfirmationDialogOpen,
        title = stringResource(R.string.confirm_delete_location),
        message = stringResource(R.string.alert_delete_location_secondary),
        confirmText = stringResource(R.string.action_delete),
        onPrimaryPress = vm::deleteSelectedLocation,
        onSecondaryPress = vm::hideConfirmationDialog
    )
}
