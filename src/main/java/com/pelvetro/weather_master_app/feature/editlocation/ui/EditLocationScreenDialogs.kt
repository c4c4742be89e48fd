/*
 * Shows a delete-location confirmation dialog whose visibility follows the edit-location view
 * model's UI state. Confirming runs the caller's callback, and the secondary button asks the view
 * model to hide the dialog.
 */
package com.pelvetro.weather_master_app.feature.editlocation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.TextAlertDialog
import com.pelvetro.weather_master_app.feature.editlocation.EditLocationViewModel

object EditLocationScreenDialogs {
    @Composable
    fun EditLocationScreenConfirmationDialog(
        viewModel: EditLocationViewModel,
        onConfirm: () -> Unit
    ) {
        val uiState = viewModel.uiState.value
        val confirmationDialog = uiState.isConfirmationDialogOpen

        // The primary press only calls onConfirm and does not hide the dialog here, so the dialog
        // stays open unless the caller's callback changes the state.
        TextAlertDialog(
            openDialog = confirmationDialog,
            title = stringResource(R.string.confirm_delete_location),
            message = stringResource(R.string.alert_delete_location_secondary),
            onPrimaryPress = onConfirm,
            onSecondaryPress = viewModel::hideConfirmationDialog

        )
    }
}
