/*
 * Renders the search-source picker as a bottom sheet driven by the view model's UI state, and
 * sends the picked source back through updateSource.
 */
package com.pelvetro.weather_master_app.feature.search.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.sources.SearchSource
import com.pelvetro.weather_master_app.core.prefs.AppPrefsState
import com.pelvetro.weather_master_app.core.ui.components.ActionBottomSheet
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.feature.search.SearchScreenViewModel
import com.pelvetro.weather_master_app.feature.search.SearchUiState

object SearchScreenBottomSheets {

    /** One tile per search source; a tap uses it (and keeps it in the preferences) and closes. */
    @Composable
    fun SearchSourcePickerSheet(
        prefs: AppPrefsState,
        model: SearchScreenViewModel,
        uiState: SearchUiState,
        sheetState: SheetState
    ) {
        // The sheet exists only while the flag in SearchUiState is set;
        // hideSearchSourcePickerSheet clears that flag on dismiss.
        if (!uiState.isSearchSourcePickerSheetOpen) return

        // There is no confirm button: the choice takes effect on tap, and hide then closes the
        // sheet.
        ActionBottomSheet(
            sheetState = sheetState,
            onDismiss = model::hideSearchSourcePickerSheet,
            showConfirm = false,
        ) { hide ->
            SettingSection(
                title = stringResource(R.string.search_provider),
                items = SearchSource.entries.map { source ->
                    val selected = uiState.source == source
                    // A tile is marked selected by comparing it with the UI state's source, not
                    // the preference, so the mark follows updateSource at once.
                    SettingTile.ActionTile(
                        title = source.displayName,
                        selected = selected,
                        trailingIcon = {
                            if (selected) {
                                // Only the selected tile shows a check icon; the others get an
                                // empty trailing slot.
                                Symbol(R.drawable.check_24px, color = MaterialTheme.colorScheme.onSecondaryContainer)
                            }
                        },
                        onClick = {
                            model.updateSource(source, prefs)
                            hide()
                        }
                    )
                }
            )
        }
    }
}
