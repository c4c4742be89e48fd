/*
 * Shows a Material AlertDialog with a title, a message and two text buttons, or nothing while the
 * open flag is false. Every parameter belongs to a default chain, and only openDialog, message,
 * onSecondaryPress and onPrimaryPress are read, so an alias later in a chain overrides those
 * before it.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvetro.weather_master_app.R

/**
 * A dialog with a title, a text and confirm / dismiss buttons, shown while showDialog is true.
 * The callers name the same parts in several ways.
 */
@Composable
fun TextAlertDialog(
    showDialog: Boolean = false,
    title: String,
    content: String = "",
    onDismissRequest: () -> Unit = {},
    onConfirmation: () -> Unit = {},
    openDialog: Boolean = showDialog,
    message: String = content,
    confirmText: String? = null,
    dismissText: String? = null,
    onDismiss: () -> Unit = onDismissRequest,
    onSecondaryPress: () -> Unit = onDismiss,
    onConfirm: () -> Unit = onConfirmation,
    onPrimaryPress: () -> Unit = onConfirm,
) {
    // The caller owns visibility: the buttons only call back, so the dialog stays up until the
    // caller changes the flag it passes in.
    if (!openDialog) return
    AlertDialog(
        onDismissRequest = onSecondaryPress,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onPrimaryPress) {
                // A null button text falls back to the app's confirm string, and the dismiss
                // button's to its cancel string.
                Text(confirmText ?: stringResource(R.string.action_confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onSecondaryPress) {
                Text(dismissText ?: stringResource(R.string.action_cancel))
            }
        }
    )
}
