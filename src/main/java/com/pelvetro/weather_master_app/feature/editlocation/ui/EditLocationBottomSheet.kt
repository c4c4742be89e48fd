/*
 * Bottom-sheet pickers for editing a location: a name field, alert and air-quality source lists,
 * and an Open-Meteo model list. Each sheet returns before composing anything when `show` is false.
 * While it is open, it holds the user's choice in remembered local state seeded from the caller's
 * value. Content sits inside `ActionBottomSheet`, which hands the content a `hide` callback; list
 * taps commit through `onSave` and then call `hide`. The source pickers put country-specific
 * sources first and list the remaining global sources after them. A tap on a source that needs a
 * missing user API key calls `onClickApiConfig` instead of selecting it.
 */
package com.pelvetro.weather_master_app.feature.editlocation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.ApiKey
import com.pelvetro.weather_master_app.core.model.sources.Capability
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.sources.getSourcesForCountry
import com.pelvetro.weather_master_app.core.model.sources.sourcesGlobal
import com.pelvetro.weather_master_app.core.model.weather.openmeteo.OpenMeteoModel
import com.pelvetro.weather_master_app.core.ui.components.ActionBottomSheet
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.Symbol

/**
 * Groups the sheet composables under one object so callers reach them as
 * `EditLocationBottomSheet.X`; the object itself holds no state.
 */
object EditLocationBottomSheet {

    /**
     * Sheet for renaming a location; the caller gets the edited text only through `onSave`, so
     * cancel or dismiss leaves the caller's name untouched.
     */
    @Composable
    fun EditLocationNameSheet(
        show: Boolean,
        sheetState: SheetState,
        onDismiss: () -> Unit,
        onSave: (String) -> Unit,
        value: String
    ) {
        // Leaving composition while hidden also drops the remembered text, so each reopening
        // starts again from `value`.
        if (!show) return

        // Not keyed on `value`, so a new `value` arriving while the sheet stays open does not
        // overwrite what the user has typed.
        val textState = remember { mutableStateOf(value) }

        // The sheet's save action passes the current field text, which may be empty, straight to
        // the caller.
        ActionBottomSheet(
            sheetState = sheetState,
            onDismiss = onDismiss,
            onSave = {
                onSave(textState.value)
            },
            saveAction = stringResource(R.string.action_save),
            closeAction = stringResource(R.string.action_cancel)
        ) {
            // Keystrokes update only the local `textState`.
            OutlinedTextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                label = { Text(stringResource(R.string.current_name_optional)) }
            )
        }
    }

    /**
     * Picker for the alert provider; a choice is committed as soon as a selectable tile is tapped,
     * not through the sheet's save button. The default `Source.NONE` marks no listed tile unless
     * that value is itself among the alert-capable sources.
     */
    @Composable
    fun AlertSourcesSheet(
        show: Boolean,
        sheetState: SheetState,
        selectedSource: Source? = Source.NONE,
        onSave: (Source?) -> Unit,
        onDismiss: () -> Unit,
        countryCode: String?,
        onClickApiConfig: () -> Unit,
        apiKeys: List<ApiKey>,
    ) {
        if (!show) return

        // Keyed on `selectedSource`, so a new selection from the caller resets the local check
        // mark instead of keeping a stale one.
        val selectedSourceState =
            remember(show, selectedSource) { mutableStateOf(selectedSource) }

        // Only sources that declare the `ALERTS` capability are offered in either section.
        val global = sourcesGlobal
            .filter { it.capabilities.contains(Capability.ALERTS) }

        // The country code is upper-cased before lookup, so "de" and "DE" give the same
        // recommended list; a null code is passed through as null.
        val forCountry = getSourcesForCountry(countryCode?.uppercase())
            .filter { it.capabilities.contains(Capability.ALERTS) }


        // A source is selectable when it needs no user key, or when `apiKeys` has an entry for
        // that exact source whose key is neither null nor blank. For example, an entry holding "
        // " does not count.
        fun canSelect(source: Source): Boolean {
            return !source.requiresUserApiKey || apiKeys.any { it.source == source && !it.apiKey.isNullOrBlank() }
        }

        // Produces the tile's action label only for a keyed source that has no usable key; null
        // means the tile shows no label.
        fun keyWarning(source: Source): String? {
            return if (source.requiresUserApiKey && !canSelect(source)) "Requires API key" else null
        }

        // Either selects the source or, when its required key is missing, opens the API
        // configuration and leaves the previous selection in place. It returns whether the source
        // was selectable, so the tile's click handler saves and closes only on success.
        fun handleSourceClick(source: Source): Boolean {
            if (!source.requiresUserApiKey) {
                selectedSourceState.value = source
            } else {
                if (!canSelect(source)) {
                    onClickApiConfig()
                } else {
                    selectedSourceState.value = source
                }
            }
            return canSelect(source)
        }

        ActionBottomSheet(
            sheetState = sheetState,
            onDismiss = onDismiss,
            withScroll = true,
            content = { hide ->

                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The recommended section is left out entirely when no country source
                        // supports alerts.
                        if (forCountry.isNotEmpty()) {
                            SettingSection(
                                label = stringResource(R.string.recommended_sources),
                                items = forCountry.map { source ->
                                    val selected = selectedSourceState.value == source
                                    // The label appends the resolved country name in parentheses
                                    // when `countryNameRes` is set. For example, display name
                                    // "Foo" with a country resource resolving to "Bar" gives "Foo
                                    // (Bar)"; without the resource it is just "Foo".
                                    SettingTile.ActionTile(
                                        label = "${source.displayName}${source.countryNameRes?.let { " (${stringResource(it)})" } ?: ""}",
                                        actionLabel = keyWarning(source),
                                        leading = {
                                            if (selected) {
                                                Symbol(
                                                    R.drawable.check_24px,
                                                    color = MaterialTheme.colorScheme.onSecondaryContainer
                                                )
                                            }
                                        },
                                        onClick = {
                                            if (handleSourceClick(source)) {
                                                // At this point the state already holds `source`,
                                                // because `handleSourceClick` returned true only
                                                // after assigning it.
                                                onSave(selectedSourceState.value)
                                                hide()
                                            }
                                        },
                                        warningColor = MaterialTheme.colorScheme.error,
                                        selected = selected
                                    )
                                }
                            )
                        }


                        // Spacing between the recommended section and the global section.
                        Gap(8.dp)

                        // Global sources already shown as recommended are filtered out, so a
                        // source present in both lists appears once, under the recommended
                        // heading.
                        SettingSection(
                            label = stringResource(R.string.global_sources),
                            items = global.filter { !forCountry.contains(it) }.map { source ->
                                val selected = selectedSourceState.value == source
                                SettingTile.ActionTile(
                                    label = source.displayName,
                                    actionLabel = keyWarning(source),
                                    leading = {
                                        if (selected) {
                                            Symbol(
                                                R.drawable.check_24px,
                                                color = MaterialTheme.colorScheme.onSecondaryContainer
                                            )
                                        }
                                    },
                                    onClick = {
                                        if (handleSourceClick(source)) {
                                            onSave(selectedSourceState.value)
                                            hide()
                                        }
                                    },
                                    warningColor = MaterialTheme.colorScheme.error,
                                    selected = selected
                                )
                            }

                        )


                        // Bottom spacing equal to the system-bar inset keeps the last tile above
                        // the navigation bar.
                        Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
                    }

                }
            },
            onSave = { },
            saveAction = stringResource(R.string.action_save),
            closeAction = stringResource(R.string.action_cancel)
        )
    }

    /**
     * Picker for the air-quality provider. It works like the alert picker, but filters on
     * `AIR_QUALITY`, defaults to `Source.OPEN_METEO`, and its sheet-level save action also commits
     * the current local selection.
     */
    @Composable
    fun AirQualitySourcesSheet(
        show: Boolean,
        sheetState: SheetState,
        selectedSource: Source? = Source.OPEN_METEO,
        onSave: (Source?) -> Unit,
        onDismiss: () -> Unit,
        countryCode: String?,
        onClickApiConfig: () -> Unit,
        apiKeys: List<ApiKey>,
    ) {
        // Hidden sheets compose nothing and lose their local selection.
        if (!show) return

        // Reset whenever the caller supplies a different `selectedSource`.
        val selectedSourceState =
            remember(show, selectedSource) { mutableStateOf(selectedSource) }

        // Only global sources able to supply air-quality data are listed.
        val global = sourcesGlobal
            .filter { it.capabilities.contains(Capability.AIR_QUALITY) }

        // Country lookup uses the upper-cased code, as in the alert picker.
        val forCountry = getSourcesForCountry(countryCode?.uppercase())
            .filter { it.capabilities.contains(Capability.AIR_QUALITY) }


        // A keyed source counts as selectable only with a non-blank key stored for that same
        // source.
        fun canSelect(source: Source): Boolean {
            return !source.requiresUserApiKey || apiKeys.any { it.source == source && !it.apiKey.isNullOrBlank() }
        }

        // The warning text appears only on tiles that cannot currently be selected.
        fun keyWarning(source: Source): String? {
            return if (source.requiresUserApiKey && !canSelect(source)) "Requires API key" else null
        }

        // Returns false after redirecting to the API configuration, so no save or hide follows.
        fun handleSourceClick(source: Source): Boolean {
            if (!source.requiresUserApiKey) {
                selectedSourceState.value = source
            } else {
                if (!canSelect(source)) {
                    onClickApiConfig()
                } else {
                    selectedSourceState.value = source
                }
            }
            return canSelect(source)
        }

        ActionBottomSheet(
            sheetState = sheetState,
            onDismiss = onDismiss,
            withScroll = true,
            content = { hide ->

                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Skipped when the country has no air-quality source.
                        if (forCountry.isNotEmpty()) {
                            SettingSection(
                                label = stringResource(R.string.recommended_sources),
                                items = forCountry.map { source ->
                                    val selected = selectedSourceState.value == source
                                    SettingTile.ActionTile(
                                        label = "${source.displayName}${source.countryNameRes?.let { " (${stringResource(it)})" } ?: ""}",
                                        actionLabel = keyWarning(source),
                                        leading = {
                                            if (selected) {
                                                Symbol(
                                                    R.drawable.check_24px,
                                                    color = MaterialTheme.colorScheme.onSecondaryContainer
                                                )
                                            }
                                        },
                                        onClick = {
                                            if (handleSourceClick(source)) {
                                                // Commits the just-assigned source, then closes the
                                                // sheet.
                                                onSave(selectedSourceState.value)
                                                hide()
                                            }
                                        },
                                        warningColor = MaterialTheme.colorScheme.error,
                                        selected = selected
                                    )
                                }
                            )
                        }


                        Gap(8.dp)

                        // Excludes recommended entries so no source is listed twice.
                        SettingSection(
                            label = stringResource(R.string.global_sources),
                            items = global.filter { !forCountry.contains(it) }.map { source ->
                                val selected = selectedSourceState.value == source
                                SettingTile.ActionTile(
                                    label = source.displayName,
                                    actionLabel = keyWarning(source),
                                    leading = {
                                        if (selected) {
                                            Symbol(
                                                R.drawable.check_24px,
                                                color = MaterialTheme.colorScheme.onSecondaryContainer
                                            )
                                        }
                                    },
                                    onClick = {
                                        if (handleSourceClick(source)) {
                                            onSave(selectedSourceState.value)
                                            hide()
                                        }
                                    },
                                    warningColor = MaterialTheme.colorScheme.error,
                                    selected = selected
                                )
                            }

                        )


                        // Keeps the end of the list clear of the system bars.
                        Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
                    }

                }
            },
            onSave = {
                onSave(selectedSourceState.value)
            },
            saveAction = stringResource(R.string.action_save),
            closeAction = stringResource(R.string.action_cancel)
        )
    }

    /**
     * Picker for the Open-Meteo forecast model, with sections built from model groups. Each tap
     * updates the local check mark, reports the model through `onSave` and closes the sheet.
     * `onSave` never receives null, even though the incoming selection may be null.
     */
    @Composable
    fun OpenMeteoModelsSheet(
        show: Boolean,
        sheetState: SheetState,
        selectedModel: OpenMeteoModel? = OpenMeteoModel.BEST_MATCH,
        onSave: (OpenMeteoModel) -> Unit,
        onDismiss: () -> Unit,
    ) {
        if (!show) return

        val selectedModelState =
            remember(show, selectedModel) { mutableStateOf(selectedModel) }

        // `groupBy` keeps keys in first-appearance order and entries in enum order within each
        // group, so sections follow the declaration order of `OpenMeteoModel`.
        val grouped = OpenMeteoModel.entries.groupBy { it.modelType }



        // The content box is capped at 700 dp of height, and the inner column scrolls within that
        // limit.
        ActionBottomSheet(
            sheetState = sheetState,
            onDismiss = onDismiss,
            withScroll = true,
            content = { hide ->

                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.heightIn(max = 700.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Fixed explanatory text shown above every model group.
                        Text(
                            text = "The default BEST MATCH provides the best forecast for any given location worldwide. SEAMLESS combines all models from a given provider into a seamless prediction.",
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The group key is not displayed, so sections are separated only by
                        // spacing, not by headings.
                        grouped.forEach { (_, models) ->
                            ModelSection(
                                currentSelectedSource = selectedModelState.value,
                                onSave = {
                                    selectedModelState.value = it
                                    onSave(it)
                                },
                                models = models,
                                hide = hide
                            )
                            // Spacing after each group, including the last one before the inset
                            // gap.
                            Gap(10.dp)
                        }

                        // Bottom padding equal to the system-bar inset.
                        Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
                    }

                }
            },
            onSave = { }
        )
    }


}

/**
 * Turns one group of models into a `SettingSection` of tiles, with a trailing check on the model
 * equal to `currentSelectedSource`. A null selection marks no tile. Clicking a tile reports that
 * model and then calls `hide`, in that order.
 */
@Composable
private fun ModelSection(
    currentSelectedSource: OpenMeteoModel?,
    hide: () -> Unit,
    onSave: (OpenMeteoModel) -> Unit,
    models: List<OpenMeteoModel>

) {
    // Each model maps to exactly one tile, in the order received.
    val settingsList = models.map { source ->
        val isSelected = currentSelectedSource == source
        // Selection is shown both by the `selected` flag and by the trailing check symbol.
        SettingTile.ActionTile(
            title = source.displayName,
            trailingIcon = {
                if (isSelected) {
                    Symbol(
                        R.drawable.check_24px,
                        color = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                }
            },
            onClick = {
                onSave(source)
                hide()
            },
            selected = isSelected
        )
    }

    // Renders the tiles as one section without a label.
    SettingSection(settingsList)
}
