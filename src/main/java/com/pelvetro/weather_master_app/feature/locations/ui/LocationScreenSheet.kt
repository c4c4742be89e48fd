/*
 * Shows the action sheet for the location picked in the view model, and composes nothing unless
 * the open flag is set and a location is selected. Each tile calls a view-model action first and
 * then the hide callback that ActionBottomSheet supplies, so the action reads the selection before
 * the sheet goes away. Edit then calls onEdit to leave the screen. The delete tile only opens the
 * confirmation dialog, which does the deleting.
 */
package com.pelvetro.weather_master_app.feature.locations.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.ActionBottomSheet
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.utils.weather.location.getFullLocationName
import com.pelvetro.weather_master_app.feature.locations.LocationsScreenViewModel

/**
 * The picked location's actions: edit it, make it the default, delete it (after the confirmation
 * dialog). The default location offers neither of the last two.
 */
@Composable
fun LocationScreenSheet(vm: LocationsScreenViewModel, sheetState: SheetState, onEdit: () -> Unit) {
    // Reading uiState.value here subscribes the sheet, so it appears and disappears as the flags
    // change.
    val uiState = vm.uiState.value
    val location = uiState.selectedLocation
    // Returning early composes no sheet at all, so a cleared selection hides it even when the open
    // flag is still set.
    if (!uiState.isBottomSheetOpen || location == null) return

    ActionBottomSheet(sheetState = sheetState, onDismiss = vm::hideBottomSheet, showConfirm = false) { hide ->
        SettingSection(
            title = getFullLocationName(location),
            items = listOf(
                SettingTile.ActionTile(
                    title = stringResource(R.string.location_edit),
                    leading = { Symbol(R.drawable.edit_24px) },
                    onClick = {
                        vm.editSelectedLocation()
                        hide()
                        onEdit()
                    }
                ),
                if (location.isDefault) null else SettingTile.ActionTile(
                    title = stringResource(R.string.action_set_default),
                    leading = { Symbol(R.drawable.home_pin_24px) },
                    onClick = {
                        vm.setSelectedAsDefault()
                        hide()
                    }
                ),
                if (location.isDefault) null else SettingTile.ActionTile(
                    title = stringResource(R.string.action_delete),
                    leading = { Symbol(R.drawable.delete_24px) },
                    danger = true,
                    onClick = {
                        vm.showConfirmationDialog()
                        hide()
                    }
                ),
            )
        )
    }
}
