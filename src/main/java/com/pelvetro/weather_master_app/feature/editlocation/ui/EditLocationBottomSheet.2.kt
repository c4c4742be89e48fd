package com.pelvetro.weather_master_app.feature.editlocation.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.weather.openmeteo.OpenMeteoModel
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.Symbol

/**
 * Lists one tile per model and marks the one equal to currentSelectedSource; if none match, no
 * tile shows a check.
 */
@Composable
private fun ModelSection(
    currentSelectedSource: OpenMeteoModel,
    hide: () -> Unit,
    onSave: (OpenMeteoModel) -> Unit,
    models: List<OpenMeteoModel>

) {
    val settingsList = models.map { source ->
        val isSelected = currentSelectedSource == source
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

    SettingSection(settingsList)
}
