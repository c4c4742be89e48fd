/*
 * Shows a settings row whose description is drawn in the tertiary colour; tapping it opens an
 * AlertDialog of radio rows. The dialog's lazy list gets its keys, content types and rows from
 * DialogOptionKey, DialogOptionContentType and DialogOptionRow, all built over the same options
 * list. The rows share one pending-selection state, which reaches onOptionSelected only through
 * Save.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A tile showing the chosen option; tapping it opens a dialog of radio rows. The pick is kept
 * apart until Save, which hands it to onOptionSelected; Cancel drops it.
 */
@Composable
fun DialogOptionTile(
    headline: String,
    description: String? = null,
    options: List<DialogOption<String>>,
    selectedOption: String?,
    onOptionSelected: (String) -> Unit,
    leading: @Composable (() -> Unit)? = null,
    shapes: RoundedCornerShape,
    dialogTitle: String? = null,
    itemBgColor: Color,
) {
    // Plain remember, so an open dialog closes on a configuration change.
    var showDialog by remember { mutableStateOf(false) }

    Surface(modifier = Modifier.fillMaxWidth(), shape = shapes) {
        ListItem(
            headlineContent = { Text(headline) },
            modifier = Modifier.clickable { showDialog = true },
            supportingContent = description?.let {
                { Text(it, color = MaterialTheme.colorScheme.tertiary) }
            },
            leadingContent = leading,
            colors = ListItemDefaults.colors(containerColor = itemBgColor)
        )
    }

    if (showDialog) {
        // Keyed on selectedOption and created only while the dialog is shown, so each opening
        // starts from the committed value, and a new selectedOption from outside resets the
        // pending pick.
        val tempSelection = remember(selectedOption) { mutableStateOf(selectedOption) }
        // The list state is read here only for canScrollBackward and canScrollForward, which drive
        // the top and bottom dividers.
        val listState = rememberLazyListState()
        // Tapping outside closes the dialog like Cancel and discards tempSelection. Save passes
        // tempSelection to onOptionSelected only if it is non-null; e.g. with no selectedOption
        // and no tap, Save just closes.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            title = { Text(dialogTitle ?: headline) },
            text = {
                Column {
                    // The dividers show only where the list can scroll further.
                    AnimatedVisibility(listState.canScrollBackward, content = ComposableSingletonsDialogOptionTileKt.firstDivider)
                    LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
                        // Keys are the option values, so values must be unique among the options;
                        // Compose's lazy list rejects duplicate keys.
                        val key = DialogOptionKey({ _, o -> o.value }, options)
                        val row = DialogOptionRow(options, tempSelection)
                        // Each item is keyed by its option value, and every content type is null,
                        // so rows are recycled among one another while scrolling.
                        items(
                            options.size,
                            { key(it) ?: it },
                            DialogOptionContentType(options)
                        ) { row(this, it) }
                    }
                    AnimatedVisibility(listState.canScrollForward, content = ComposableSingletonsDialogOptionTileKt.secondDivider)
                }
            },
            confirmButton = {
                TextButton(
                    shapes = ButtonDefaults.shapes(),
                    onClick = {
                        tempSelection.value?.let(onOptionSelected)
                        showDialog = false
                    },
                    content = ComposableSingletonsDialogOptionTileKt.saveText
                )
            },
            dismissButton = {
                TextButton(
                    shapes = ButtonDefaults.shapes(),
                    onClick = { showDialog = false },
                    content = ComposableSingletonsDialogOptionTileKt.cancelText
                )
            }
        )
    }
}
