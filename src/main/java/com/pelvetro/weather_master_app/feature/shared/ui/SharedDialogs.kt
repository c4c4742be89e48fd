/*
 * Holds two dialogs that explain location permissions, both delegating to TextAlertDialog and
 * differing only in their string resources. Visibility follows the caller's show flag, and the
 * dismiss and confirm callbacks are passed through unchanged.
 */
package com.pelvetro.weather_master_app.feature.shared.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.TextAlertDialog

object SharedDialogs {
    @Composable
    fun DeviceLocationPermissionInfoDialog(
        show: Boolean,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ) {
        // The strings are resolved with stringResource during composition, so they follow the
        // current configuration's locale.
        TextAlertDialog(
            showDialog = show,
            title = stringResource(R.string.location_permission),
            content = stringResource(R.string.location_permission_secondary),
            onDismissRequest = onDismiss,
            onConfirmation = onConfirm,
        )
    }

    @Composable
    fun DeviceBackgroundLocationPermissionInfoDialog(
        show: Boolean,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ) {
        // Same call as the foreground dialog above, with the background-location title and text.
        TextAlertDialog(
            showDialog = show,
            title = stringResource(R.string.location_permission_background),
            content = stringResource(R.string.location_permission_background_secondary),
            onDismissRequest = onDismiss,
            onConfirmation = onConfirm,
        )
    }
}
