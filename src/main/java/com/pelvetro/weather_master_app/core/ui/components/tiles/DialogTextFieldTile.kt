/*
 * Shows a full-width list row that opens a dialog for editing a text value. Tapping the row sets a
 * local flag, and that flag shows an AlertDialog. The dialog's text field edits a remembered
 * draft, and only OK passes that draft to onTextSubmitted. The row's supporting line reads the
 * same draft, so it can show typed text even after Cancel, until initialText changes.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.core.ui.components.Gap

@Composable
fun DialogTextFieldTile(
    headline: String,
    description: String? = null,
    initialText: String = "",
    onTextSubmitted: (String) -> Unit,
    leading: @Composable (() -> Unit)? = null,
    placeholder: String,
    placeholderTextField: String,
    shapes: RoundedCornerShape,
    itemBgColor: Color,
    trailing: @Composable (() -> Unit)? = null,
    placeholderAsValue: Boolean = false,
    overline: @Composable (() -> Unit)? = null,
    textFieldDescription: String? = null
) {
    // Dialog visibility is held only in this composable, with remember rather than
    // rememberSaveable, so the dialog closes on a configuration change.
    var showDialog by remember { mutableStateOf(false) }
    // Keyed on initialText, so a new value from the caller resets the draft. Otherwise edits
    // persist across recompositions, cancelled ones included.
    val textState = remember(initialText) {
        androidx.compose.runtime.mutableStateOf(initialText)
    }

    // The supporting line is chosen in this order: description, then non-blank draft text, then
    // placeholder. For example, with description null and a draft of "  ", the draft is blank and
    // the placeholder shows. placeholderAsValue tints the description or placeholder with tertiary
    // so it reads like an entered value.
    val itemTitle: @Composable () -> Unit = {
        if (description != null) {
            Text(
                description,
                color = if (placeholderAsValue)
                    MaterialTheme.colorScheme.tertiary
                else
                    Color.Unspecified
            )
        } else if (!textState.value.isBlank()) {
            Text(
                text = textState.value,
                color = MaterialTheme.colorScheme.tertiary
            )
        } else {
            Text(
                text = placeholder,
                color = if (placeholderAsValue)
                    MaterialTheme.colorScheme.tertiary
                else
                    MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shape = shapes
    ) {
        // The whole row is clickable. A click only sets showDialog, and the dialog below appears
        // on the next recomposition.
        ListItem(
            headlineContent = { Text(headline) },
            modifier = Modifier.clickable { showDialog = true },
            overlineContent = overline,
            supportingContent = itemTitle,
            leadingContent = leading,
            trailingContent = trailing,
            colors = ListItemDefaults.colors(containerColor = itemBgColor)
        )
    }

    if (showDialog) {
        // OK submits the draft as is, even when it is empty or blank, and closes the dialog before
        // returning. Cancel, a back press and an outside tap only close it, leaving the draft
        // unchanged and the callback uncalled.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(
                    shapes = ButtonDefaults.shapes(),
                    onClick = {
                        onTextSubmitted(textState.value)
                        showDialog = false
                    }) { Text("OK") }
            },
            dismissButton = {
                TextButton(
                    shapes = ButtonDefaults.shapes(),
                    onClick = { showDialog = false }
                ) { Text("Cancel") }
            },
            title = { Text(headline) },
            text = {
                Column {
                    // The field is bound to the same state the row reads. When description is
                    // null, each keystroke also updates the row's supporting text behind the
                    // dialog.
                    OutlinedTextField(
                        value = textState.value,
                        onValueChange = { textState.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        placeholder = { Text(placeholderTextField) }
                    )

                    // The helper text is optional. It sits under the field after a 4.dp Gap, and
                    // both are left out when textFieldDescription is null.
                    if (textFieldDescription != null) {
                        Gap(4.dp)
                        Text(
                            text = textFieldDescription,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        )
    }
}
