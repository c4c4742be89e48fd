/*
 * Shows modal bottom sheets built on ActionBottomSheet: a weather source picker for a location and
 * a changelog sheet. The picker keeps only sources with the WEATHER capability and splits them
 * into three sections: regional sources for the country, global sources, and regional sources with
 * worldwide support that are not already listed as regional. The choice is held in local state,
 * tempSource, until it is handed to onSave. That happens through the confirm button when
 * showActions is true, or straight from the tile click when it is false.
 */
package com.pelvetro.weather_master_app.feature.shared.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.ApiKey
import com.pelvetro.weather_master_app.core.model.sources.Capability
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.sources.getSourcesForCountry
import com.pelvetro.weather_master_app.core.model.sources.getSourcesGlobal
import com.pelvetro.weather_master_app.core.ui.components.ActionBottomSheet
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.Symbol

/**
 * Stateless holder, so each sheet's state lives only in the composition of the caller that shows
 * it.
 */
object SharedBottomSheet {

    /**
     * Composes nothing while show is false. The country code is uppercased before the regional
     * lookup, and a null code is passed through unchanged.
     */
    @Composable
    fun WeatherSourcesForLocationSheet(
        countryCode: String?, show: Boolean, sheetState: SheetState,
        selectedSource: Source? = Source.OPEN_METEO, isEditing: Boolean = false,
        onSave: (Source?) -> Unit, onDismiss: () -> Unit,
        onClickApiConfig: () -> Unit, apiKeys: List<ApiKey>, showActions: Boolean = true
    ) {
        if (show) {
            // Regional candidates keep their lookup order, so index 0 is the one that can become
            // the default selection.
            val weatherSources =
                getSourcesForCountry(countryCode?.uppercase()).filter {
                    it.capabilities.contains(
                        Capability.WEATHER
                    )
                }
            val globalSources =
                getSourcesGlobal().filter { it.capabilities.contains(Capability.WEATHER) }

            // A source that needs no user key always passes. Otherwise at least one ApiKey must
            // belong to that source and have a non-blank value, so an entry for the source whose
            // key is "  " still counts as missing.
            val hasApiKey = { source: Source ->
                if (!source.requiresUserApiKey) true else
                    apiKeys.isNotEmpty() && apiKeys.any { it.source == source && !it.apiKey.isNullOrBlank() }
            }

            // Prefer the first regional source when adding a location, if it is usable
            var tempSource by remember(show, selectedSource, hasApiKey) {
                // When adding a location (isEditing false), the first regional source is preferred
                // if it is usable. Example: country sources [A, B], with A needing a key that is
                // absent, gives selectedSource instead. When editing, the passed selectedSource is
                // always kept. It can be null.
                val defaultSource =
                    if (weatherSources.isNotEmpty() && !isEditing && hasApiKey(weatherSources[0])) {
                        weatherSources[0]
                    } else {
                        selectedSource
                    }
                mutableStateOf(defaultSource)
            }

            // Only sources blocked by a missing key get a subtitle. Every other tile gets null.
            val getSubTitleTxt = { it: Source ->
                if (it.requiresUserApiKey && !hasApiKey(it)) "Requires API key" else null
            }

            // Selects the source, or opens the API key settings when a required key is missing
            val onSourceClick = { source: Source ->
                if (!source.requiresUserApiKey) {
                    // Keyless sources are selected directly, and the function returns true for
                    // them.
                    tempSource = source
                } else if (!hasApiKey(source)) {
                    // The selection stays unchanged and the function returns false, so the click
                    // handlers below neither save nor hide after redirecting to key setup.
                    onClickApiConfig()
                } else {
                    tempSource = source
                }
                hasApiKey(source)
            }

            // onSave reads tempSource when the confirm action fires, so it gets whatever the last
            // successful click selected. With actions hidden, the sheet has no confirm or cancel
            // buttons, and the content's hide callback dismisses it instead.
            ActionBottomSheet(
                sheetState = sheetState, onSave = { onSave(tempSource) }, onCancel = { onDismiss() },
                cancelText = stringResource(R.string.action_cancel),
                confirmText = stringResource(R.string.action_save),
                forceInstantDismiss = !showActions,
                showCancel = showActions, content = { hide ->
                    val scrollState = rememberScrollState()
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                    ) {


                        // The three sections share one scrolling column, so a long source list
                        // scrolls as a whole inside the sheet.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .verticalScroll(scrollState),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,

                            ) {


                            // The recommended section and its header are left out when the country
                            // has no weather-capable regional source.
                            if (weatherSources.isNotEmpty()) {
                                SettingSection(
                                    items = weatherSources.map { source ->
                                        val isSelected = tempSource == source
                                        // A tile is selected by equality with tempSource, which
                                        // also decides whether the check badge is drawn. The title
                                        // adds the country name in parentheses when countryNameRes
                                        // is set, for example "Name (Country)".
                                        SettingTile.ActionTile(
                                            badge = {
                                                if (isSelected) {
                                                    Symbol(
                                                        icon = R.drawable.check_24px,
                                                        tint = MaterialTheme.colorScheme.onSecondaryContainer
                                                    )
                                                }
                                            },
                                            selected = isSelected, onClick = {
                                                val canProceed = onSourceClick(source)
                                                if (canProceed) {


                                                    // In instant mode the click commits at once. The
                                                    // state write made by onSourceClick is already
                                                    // visible here, so onSave receives the source just
                                                    // tapped.
                                                    if (!showActions) {
                                                        onSave(tempSource)
                                                        hide()
                                                    }
                                                }
                                            }, title = source.displayName + (source.countryNameRes?.let { " (${stringResource(it)})" }
                                                ?: ""), subtitle = getSubTitleTxt(source),
                                            titleColor = MaterialTheme.colorScheme.error
                                        )
                                    }, header = stringResource(R.string.recommended_sources)
                                )
                            }

                            // This gap is added even when the recommended section is skipped.
                            Gap(8.dp)

                            // Global sources with regionalButWorldwideSupport are left out here
                            // and shown in the third section instead. This section is composed
                            // even if its filtered list is empty.
                            SettingSection(
                                header = stringResource(R.string.global_sources), items = globalSources
                                    .filter { !it.regionalButWorldwideSupport }
                                    .map { source ->
                                        val isSelected = tempSource == source
                                        SettingTile.ActionTile(
                                            onClick = {
                                                val canProceed = onSourceClick(source)
                                                if (canProceed) {

                                                    // Same commit-and-hide path as the regional tiles.
                                                    // With actions shown, a click only updates the
                                                    // selection.
                                                    if (!showActions) {
                                                        onSave(tempSource)
                                                        hide()

                                                    }
                                                }
                                            }, selected = isSelected, title = source.displayName + (source.countryNameRes?.let { " (${stringResource(it)})" }
                                                ?: ""), subtitle = getSubTitleTxt(source),
                                            titleColor = MaterialTheme.colorScheme.error, badge = {
                                                if (isSelected) {
                                                    Symbol(
                                                        icon = R.drawable.check_24px,
                                                        tint = MaterialTheme.colorScheme.onSecondaryContainer
                                                    )
                                                }
                                            }
                                        )
                                    })

                            // Spacing before the regional-with-worldwide-support section.
                            Gap(8.dp)

                            // Keeps global sources flagged regionalButWorldwideSupport but drops
                            // any already in the country's list. Example: a source in both lists
                            // appears only under the recommended header, so no source is shown
                            // twice.
                            SettingSection(
                                items = globalSources.filter {
                                    it.regionalButWorldwideSupport && !weatherSources.contains(it)
                                }.map { source ->
                                    val isSelected = tempSource == source
                                    SettingTile.ActionTile(
                                        onClick = {
                                            val canProceed = onSourceClick(source)
                                            if (canProceed) {

                                                // Identical instant-save handling, so all three
                                                // sections behave the same when tapped.
                                                if (!showActions) {
                                                    onSave(tempSource)
                                                    hide()

                                                }
                                            }
                                        }, selected = isSelected, title = source.displayName + (source.countryNameRes?.let { " (${stringResource(it)})" }
                                            ?: ""), subtitle = getSubTitleTxt(source),
                                        titleColor = MaterialTheme.colorScheme.error, badge = {
                                            if (isSelected) {
                                                Symbol(
                                                    icon = R.drawable.check_24px,
                                                    tint = MaterialTheme.colorScheme.onSecondaryContainer
                                                )
                                            }
                                        }
                                    )
                                }, header = stringResource(R.string.source_regional_global)
                            )
                            // Without action buttons, the last tile is padded by the system bars'
                            // bottom inset so it stays above the navigation area. With buttons, a
                            // fixed 12dp spacer is used.
                            if (!showActions)
                                Gap(
                                    androidx.compose.foundation.layout.WindowInsets.systemBars.asPaddingValues()
                                        .calculateBottomPadding()
                                ) else Spacer(modifier = Modifier.height(12.dp))

                        }
                    }

                }, showConfirm = showActions
            )
        }
    }


    /**
     * Changelog sheet with empty content. Only the cancel action is shown, which calls onDismiss,
     * and onSave does nothing.
     */
    @Composable
    fun ChangelogBottomSheet(
        sheetState: SheetState,
        show: Boolean,
        onDismiss: () -> Unit
    ) {
        if (show) {
            // The confirm text is supplied even though showConfirm is false, so it is never
            // displayed.
            ActionBottomSheet(
                sheetState = sheetState,
                onSave = { },
                onCancel = { onDismiss() },
                confirmText = stringResource(R.string.action_save),
                cancelText = stringResource(R.string.action_cancel),
                showConfirm = false,
                content = { }
            )
        }
    }

}
