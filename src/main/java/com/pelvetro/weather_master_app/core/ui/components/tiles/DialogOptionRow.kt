/*
 * Draws one radio row of an option dialog's lazy list. It reads the option at an index and writes
 * the option's value into a shared MutableState that holds the pending choice. The caller owns
 * that state, so every row built from the same instance reads and writes a single selection.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DialogOptionRow(
    private val items: List<DialogOption<String>>,
    private val tempSelection: MutableState<String?>,
) {
    /**
     * Called from a lazy list's item block with that item's scope and index, so one
     * DialogOptionRow instance draws every row.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index reads items directly and must lie within its bounds.
        val option = items[index]
        // Tapping the whole row and tapping the radio button both write the same value, so either
        // picks this option.
        Row(
            modifier = Modifier
                .clickable { tempSelection.value = option.value }
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16dp outer spacers on both ends pad the row evenly. The 8dp spacer separates the
            // radio from the label.
            Spacer(Modifier.width(16.dp))
            // The button shows as selected only when this option's value equals the pending
            // tempSelection. The shared state then redraws every row.
            RadioButton(
                selected = option.value == tempSelection.value,
                onClick = { tempSelection.value = option.value }
            )
            Spacer(Modifier.width(8.dp))
            // The row shows the option's label but stores its value, so two options with equal
            // labels still stay distinct.
            Text(
                option.label,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.width(16.dp))
        }
    }
}
