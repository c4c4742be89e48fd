/*
 * Shows a settings row that opens an AlertDialog holding a Slider and a formatted readout of its
 * value. The slider edits a local float state seeded from initialValue. The caller hears of the
 * value only through onValueSubmitted when Save is pressed; Cancel or a tap outside discards it.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A tile that opens a slider dialog; the slider value goes to onValueSubmitted only on Save.
 * With isDescriptionAsValue the description is drawn as the tile's value (tertiary).
 */
@Composable
fun DialogSliderTile(
    headline: String,
    description: String? = null,
    initialValue: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    onValueSubmitted: (Float) -> Unit,
    leading: @Composable (() -> Unit)? = null,
    shapes: RoundedCornerShape,
    labelFormatter: (Float) -> String = { it.toString() },
    dialogTitle: String = headline,
    isDescriptionAsValue: Boolean = false,
    itemBgColor: Color,
) {
    // Plain remember, so an open dialog does not survive a configuration change.
    var showDialog by remember { mutableStateOf(false) }

    Surface(modifier = Modifier.fillMaxWidth(), shape = shapes) {
        ListItem(
            headlineContent = { Text(headline) },
            modifier = Modifier.clickable { showDialog = true },
            supportingContent = description?.let {
                {
                    // Without isDescriptionAsValue the text uses Color.Unspecified, which leaves
                    // it in ListItem's supporting colour.
                    Text(
                        it,
                        color = if (isDescriptionAsValue) MaterialTheme.colorScheme.tertiary else Color.Unspecified
                    )
                }
            },
            leadingContent = leading,
            colors = ListItemDefaults.colors(containerColor = itemBgColor)
        )
    }

    if (showDialog) {
        // The value is clamped into valueRange so the slider never starts off its track; e.g.
        // initialValue 20f with range 0f..10f opens at 10f. Keying on initialValue resets the
        // draft when the caller's value changes. Reopening resets it too, because this state
        // leaves composition when the dialog closes.
        var value by remember(initialValue) { mutableFloatStateOf(initialValue.coerceIn(valueRange)) }
        // The Save handler passes the raw slider float, not the formatted label, to
        // onValueSubmitted and then closes the dialog.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            title = { Text(dialogTitle) },
            text = {
                Column {
                    // The readout updates on every drag because it reads the same state the slider
                    // writes.
                    Text(labelFormatter(value), style = MaterialTheme.typography.titleMedium)
                    // steps counts the stops between the two ends: range 0f..10f with steps = 9
                    // snaps to whole numbers, and 0 makes the slider continuous.
                    Slider(value = value, onValueChange = { value = it }, valueRange = valueRange, steps = steps)
                }
            },
            confirmButton = {
                TextButton(
                    shapes = ButtonDefaults.shapes(),
                    onClick = {
                        onValueSubmitted(value)
                        showDialog = false
                    },
                    content = ComposableSingletonsDialogSliderTileKt.saveText
                )
            },
            dismissButton = {
                TextButton(
                    shapes = ButtonDefaults.shapes(),
                    onClick = { showDialog = false },
                    content = ComposableSingletonsDialogSliderTileKt.cancelText
                )
            }
        )
    }
}
