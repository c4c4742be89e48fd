/*
 * Builds the location search screen, which shows the view model's search results and lets the user
 * save one of them. On first composition the current search source from prefs is pushed into the
 * model. The model then exposes `results`, `loading` and `uiState`, and the layout reads these to
 * choose between a loading placeholder, an empty state and a result list. Tapping a result stores
 * it in `selectedLocation` and opens a weather-source sheet. That sheet's save handler calls
 * `model.saveLocation`, marks the location as loading, and pops the back stack through a callback.
 * One `sheetState` is shared by both bottom sheets.
 */
package com.pelvetro.weather_master_app.feature.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FloatingToolbarDefaults
import androidx.compose.material3.FloatingToolbarExitDirection
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.EmptyContainerPlaceholder
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.LoadingScreenPlaceholder
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.utils.formatters.toTitleCase
import com.pelvetro.weather_master_app.feature.search.ui.SearchFloatingToolbar
import com.pelvetro.weather_master_app.feature.search.ui.SearchScreenBottomSheets
import com.pelvetro.weather_master_app.feature.shared.ui.SharedBottomSheet

@Composable
fun SearchScreen(navController: NavController) {
    val model: SearchScreenViewModel = hiltViewModel()
    val results = model.results
    val loading = model.loading
    val uiState = model.uiState
    val prefs = LocalAppPrefs.current
    // Holds the id of the location currently being saved. An empty string means no save is
    // running; the tap handler and the trailing indicator both test this value.
    var loadingLocationId = remember { mutableStateOf("") }
    // Stays null until a result is tapped. The weather-sources sheet reads its country code,
    // source and id.
    val selectedLocation = remember { mutableStateOf<Location?>(null) }
    // Only Expanded and Hidden are allowed, so the sheets have no partially expanded stop. Both
    // sheets below use this same state object.
    val sheetState = rememberBottomSheetState(
        SheetValue.Hidden,
        setOf(SheetValue.Expanded, SheetValue.Hidden)
    )

    // The Unit key runs this once per entry into composition. A later change to
    // `prefs.searchSource` does not rerun it.
    LaunchedEffect(Unit) {
        model.updateSource(prefs.searchSource, prefs)
    }
    // The toolbar slides out toward the bottom while content scrolls. It gets scroll events
    // through the `nestedScroll` modifier on the results column.
    val toolbarState =
        FloatingToolbarDefaults.exitAlwaysScrollBehavior(exitDirection = FloatingToolbarExitDirection.Bottom)
    val screenTitle = stringResource(id = R.string.search)

    LargeTopBarScaffold(screenTitle, navigationIcon = { NavigateUpBtn(navController) }, action = {
        IconButton(
            onClick = {
                model.showSearchSourcePickerSheet()
            }, shapes = IconButtonDefaults.shapes()
        ) {
            Text(
                stringResource(R.string.search_source)
            )
        }
    }, floatingToolbar = { SearchFloatingToolbar(toolbarState, uiState.value, model) }) { innerPadding ->

        Box(modifier = Modifier.padding(top = innerPadding.calculateTopPadding())) {
            // While loading, only this placeholder is drawn, because both other branches also
            // require `!loading`.
            if (loading) {
                LoadingScreenPlaceholder(0.8f)
            }

            if (results.isEmpty() && !loading) {
                EmptyContainerPlaceholder(
                    R.drawable.search_24px,
                    stringResource(R.string.search_empty_state_title),
                    stringResource(R.string.search_empty_state_secondary)
                )
            }

            // The list appears only when there are results and no load is in progress.
            if (results.isNotEmpty() && !loading) {
                Column(
                    modifier = Modifier
                        .nestedScroll(toolbarState)
                        .verticalScroll(rememberScrollState())
                ) {

                    // The attribution names `prefs.searchSource`, not a value read from the model.
                    Text(
                        stringResource(R.string.search_results_provided, prefs.searchSource.displayName),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Gap(8.dp)
                    // Each Location becomes one tile. The subtitle is the title-cased state
                    // followed by ", " and the country, or just the country when the state is
                    // blank.
                    SettingSection(results.map { p: Location ->
                        SettingTile.ActionTile(
                            p.name,
                            (if (p.state.isNotBlank()) "${toTitleCase(p.state)}, " else "") + toTitleCase(
                                p.country
                            ),
                            onClick = {
                                // Ignore taps while another location is being saved
                                if (loadingLocationId.value.isBlank()) {
                                    // The selection is stored before the sheet opens, so the sheet
                                    // reads this location on its next composition.
                                    selectedLocation.value = p
                                    model.showWeatherSourcesForLocationSheet()
                                }

                            },
                            trailingContent = {
                                if (loadingLocationId.value == p.id) {
                                    // Only the tile whose id matches `loadingLocationId` shows the
                                    // spinner.
                                    LoadingIndicator()
                                }

                            })
                    })

                    // The bottom spacer equals the system-bar inset plus the toolbar's screen
                    // offset plus 50dp. This lets the last tile scroll clear of the floating
                    // toolbar.
                    Gap(
                        WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() +
                                FloatingToolbarDefaults.ScreenOffset + 50.dp
                    )
                }


            }
        }
    }

    // The search-source picker opened by the top-bar action. It receives the same model, prefs and
    // sheet state.
    SearchScreenBottomSheets.SearchSourcePickerSheet(
        prefs = prefs, model = model, uiState = uiState.value, sheetState = sheetState
    )

    // Visibility comes from the `uiState` flag. The initial source falls back to OPEN_METEO when
    // there is no selection or the selection has no source.
    SharedBottomSheet.WeatherSourcesForLocationSheet(
        countryCode = selectedLocation.value?.countryCode,
        show = uiState.value.isWeatherSourcesForLocationSheetOpen,
        sheetState = sheetState,
        selectedLocation.value?.source ?: Source.OPEN_METEO,
        onSave = {
            model.hideWeatherSourcesForLocationSheet()
            model.saveLocation(selectedLocation.value, { navController.popBackStack() },
                {
                    // The callback passed second resets the loading id to empty, which re-enables
                    // taps on the results. The first callback navigates back. The loading id
                    // itself is assigned only after `saveLocation` has been called.
                    loadingLocationId.value = ""
                }, it)
            loadingLocationId.value = selectedLocation.value?.id ?: ""
        },
        onDismiss = model::hideWeatherSourcesForLocationSheet,
        onClickApiConfig = {
            navController.navigate("api_keys_config")
            model.hideWeatherSourcesForLocationSheet()
        },
        apiKeys = uiState.value.apiKeys,

        )

}
