/*
 * Shows a Material time picker in an alert dialog while isVisible is true. The picker starts from
 * a millisecond timestamp, and the picked time goes back as epoch millis through onSubmit. Cancel
 * and taps outside go to onDismiss.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvetro.weather_master_app.R
import java.util.Calendar

/**
 * A time picker dialog starting at the time of day of timeInMillis; onSubmit gets that day's
 * (today's) time in millis with the picked hour and minute, seconds cleared.
 */
@Composable
fun BasicTimePicker(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (Long) -> Unit,
    isOn24HrFormat: Boolean,
    timeInMillis: Long
) {
    // Returning early drops the dialog and its remembered picker state from composition, so
    // reopening starts again from timeInMillis.
    if (!isVisible) return
    // Calendar.getInstance() uses the default time zone, so the hour and minute read here are
    // local wall-clock values; e.g. a timestamp at 14:05 local seeds the picker at 14 and 5.
    val start = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
    // The initial values are read only when the state is first remembered, so a new timeInMillis
    // does not move the picker while the dialog stays open.
    val state = rememberTimePickerState(
        initialHour = start.get(Calendar.HOUR_OF_DAY),
        initialMinute = start.get(Calendar.MINUTE),
        is24Hour = isOn24HrFormat
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { TimePicker(state = state) },
        confirmButton = {
            TextButton(shapes = ButtonDefaults.shapes(), onClick = {
                val picked = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, state.hour)
                    set(Calendar.MINUTE, state.minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                onSubmit(picked.timeInMillis)
            }) { Text(stringResource(R.string.action_save)) }
        },
        dismissButton = {
            TextButton(shapes = ButtonDefaults.shapes(), onClick = onDismiss) {
                Text(stringResource(R.string.action_cancel))
            }
        }
    )
}
