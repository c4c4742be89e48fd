/*
 * A modal bottom sheet whose content sits on top, with optional cancel and confirm buttons
 * beneath. Every path out, whether cancel, confirm, swipe or an outside tap, ends in onCancel,
 * which through the default chain is onDismissRequest and then onDismiss. For example, a caller
 * passing only onSave and saveAction "Apply" gets an "Apply" button that runs onSave and then
 * onDismiss.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import kotlinx.coroutines.launch

/**
 * A modal bottom sheet with the content on top and cancel / save buttons below. The content gets
 * a hide() that closes the sheet with its animation and then calls onDismiss. Save runs onSave and
 * closes the sheet. With withScroll the content, which scrolls itself, gets the height the
 * buttons leave, so they stay in view. The callers name the callbacks and labels in several ways.
 */
@Composable
fun ActionBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
    onSave: () -> Unit = {},
    withScroll: Boolean = false,
    contentAlignment: Alignment.Horizontal = Alignment.Start,
    showCancel: Boolean = true,
    showConfirm: Boolean = true,
    forceInstantDismiss: Boolean = false,
    saveAction: String? = null,
    closeAction: String? = null,
    onDismissRequest: () -> Unit = onDismiss,
    onCancel: () -> Unit = onDismissRequest,
    onClickAction: () -> Unit = onSave,
    confirmText: String? = saveAction,
    actionText: String? = confirmText,
    cancelText: String? = closeAction,
    content: @Composable (hide: () -> Unit) -> Unit,
) {
    // The scope lives as long as this composable, so the hide animation runs in it.
    val scope = rememberCoroutineScope()
    // With forceInstantDismiss, onCancel runs at once, with no animation. Otherwise
    // invokeOnCompletion calls onCancel after the hide finishes, and also if the scope is
    // cancelled first, so the caller still hears about the close.
    val hide: () -> Unit = {
        if (forceInstantDismiss) onCancel() else scope.launch { sheetState.hide() }.invokeOnCompletion { onCancel() }
    }
    // A swipe down or a tap outside calls onCancel directly; the sheet closes itself and does not
    // go through hide.
    ModalBottomSheet(onDismissRequest = onCancel, sheetState = sheetState) {
        Column(
            Modifier.fillMaxWidth().padding(bottom = 16.dp),
            horizontalAlignment = contentAlignment
        ) {
            // weight with fill set to false lets the content take at most the height left over
            // after the buttons, without stretching when it is short.
            if (withScroll) Box(Modifier.weight(1f, fill = false)) { content(hide) } else content(hide)
            // With both buttons turned off, no button row is drawn at all.
            if (showCancel || showConfirm) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
                ) {
                    if (showCancel) {
                        OutlinedButton(onClick = hide) {
                            Text(cancelText ?: stringResource(R.string.action_cancel))
                        }
                    }
                    if (showConfirm) {
                        // onClickAction runs before hide, so confirming calls both the save
                        // callback and then onCancel.
                        Button(onClick = { onClickAction(); hide() }) {
                            Text(actionText ?: stringResource(R.string.action_save))
                        }
                    }
                }
            }
        }
    }
}
