/*
 * Draws a small rounded swatch filled with the stored custom theme color and opens an action
 * bottom sheet of selectable theme colors when tapped. Picks update a local variable, and only the
 * sheet's action callback writes that value back through prefs.setCustomThemeColor. A showSheet
 * flag decides whether the sheet is composed at all.
 */
package com.pelvetro.weather_master_app.feature.settings.appearance.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.ActionBottomSheet

@Composable
fun ColorPickerBtn(
) {

    // Comes from a composition local, so a LocalAppPrefs provider must be above this call; both
    // the swatch color and the save target use this object.
    val prefs = LocalAppPrefs.current

    // Color picked in the sheet; only written to prefs when the action is confirmed
    var themeColor = prefs.customThemeColor

    // Allowing only Expanded and Hidden leaves the sheet no partially expanded stop; it starts
    // Hidden.
    val sheetState = rememberBottomSheetState(
        SheetValue.Hidden,
        setOf(SheetValue.Expanded, SheetValue.Hidden)
    )

    // The tap sets this flag and the sheet's dismiss callback clears it.
    var showSheet by remember { mutableStateOf(false) }
    Surface(
        shape = RoundedCornerShape(50.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
    ) {
        // Fills from prefs.customThemeColor, not the pending pick, so the saved color shows until
        // the action runs. parseColor throws IllegalArgumentException for strings it cannot parse,
        // for example anything other than forms like "#RRGGBB".
        Box(
            modifier = Modifier
                .width(24.dp)
                .height(36.dp)
                .background(
                    color = Color(
                        android.graphics.Color.parseColor(
                            prefs.customThemeColor
                        )
                    )
                )
                .clickable {
                    showSheet = true
                },
            contentAlignment = Alignment.TopStart
        ) {
        }
    }

    if (showSheet) {
        ActionBottomSheet(
            sheetState = sheetState,
            onDismissRequest = { showSheet = false },
            onClickAction = {
                prefs.setCustomThemeColor(themeColor)
            },
            actionText = stringResource(
                R.string.action_save
            ),
            cancelText = stringResource(
                R.string.action_cancel
            ),

            ) {
            // Each selection overwrites themeColor, so after picking several colors, saving stores
            // only the last.
            SelectableThemeColors {
                themeColor = it
            }
        }
    }

}
