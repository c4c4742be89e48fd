/*
 * Draws the units settings page: a scrolling column under a large top bar holding one section of
 * five option tiles, one per measured quantity. Each tile lists every entry of its unit enum,
 * keyed by the constant's name and labelled with a localized name from toName. The selected key is
 * read from the view model's units state. A pick is turned back into the enum with valueOf and
 * handed to the matching view model setter. When units emits a new value the screen recomposes and
 * the tiles mark the new selection.
 */
package com.pelvetro.weather_master_app.feature.settings.units

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogOption
import com.pelvetro.weather_master_app.feature.settings.SettingsScreenViewModel

/**
 * The units the values are shown in. A pick is stored through the view model; WeatherUnitsManager
 * passes it on to WeatherUnitsStore, which the other screens read.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun UnitsScreen(navController: NavController) {
    // hiltViewModel returns the instance scoped to the current back stack entry, so the same view
    // model survives recomposition while this screen stays on the stack.
    val viewModel: SettingsScreenViewModel = hiltViewModel()
    // Calling collectAsState with no initial value means units is a StateFlow; every new value it
    // holds recomposes the tiles below.
    val units by viewModel.units.collectAsState()
    // toName needs a Context to resolve the localized unit names shown as option labels.
    val context = LocalContext.current
    // The icon lambdas are typed as raw Function2 values, so each leading argument below is cast
    // to a composable function type; the @Suppress on this function silences those unchecked
    // casts.
    val icons = UnitsScreenIcons

    // Because padding(innerPadding) comes after verticalScroll, the top bar inset is part of the
    // scrolled content and moves with it rather than staying fixed.
    LargeTopBarScaffold(
        title = stringResource(R.string.setting_units),
        navIcon = { NavigateUpBtn(navController) }
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Every option key comes from the same entries list whose names valueOf parses back,
            // so each round trip finds its constant. For example, if units.tempUnit is CELSIUS,
            // selectedOption is "CELSIUS" and that entry is marked; picking it sends "CELSIUS" to
            // valueOf, which returns TemperatureUnit.CELSIUS. The toName calls take their
            // arguments in a different order for each unit type, so each must follow its own
            // signature.
            SettingSection(
                listOf(
                    SettingTile.DialogOptionTile(
                        title = stringResource(R.string.setting_temperature_unit),
                        options = TemperatureUnit.entries.map { DialogOption(it.name, it.toName(context)) },
                        selectedOption = units.tempUnit.name,
                        onOptionSelected = { viewModel.setTemperatureUnit(TemperatureUnit.valueOf(it)) },
                        leading = icons.deviceThermostatIcon as @Composable () -> Unit
                    ),
                    SettingTile.DialogOptionTile(
                        title = stringResource(R.string.setting_wind_speed_unit),
                        options = WindSpeedUnit.entries.map { DialogOption(it.name, it.toName(context, false)) },
                        selectedOption = units.windUnit.name,
                        onOptionSelected = { viewModel.setWindSpeedUnit(WindSpeedUnit.valueOf(it)) },
                        leading = icons.airIcon as @Composable () -> Unit
                    ),
                    SettingTile.DialogOptionTile(
                        title = stringResource(R.string.setting_pressure_unit),
                        options = PressureUnit.entries.map { DialogOption(it.name, it.toName(false, context)) },
                        selectedOption = units.pressureUnit.name,
                        onOptionSelected = { viewModel.setPressureUnit(PressureUnit.valueOf(it)) },
                        leading = icons.compressIcon as @Composable () -> Unit
                    ),
                    SettingTile.DialogOptionTile(
                        title = stringResource(R.string.setting_distance_unit),
                        options = DistanceUnit.entries.map { DialogOption(it.name, toName(it, false, context)) },
                        selectedOption = units.distanceUnit.name,
                        onOptionSelected = { viewModel.setDistanceUnit(DistanceUnit.valueOf(it)) },
                        leading = icons.visibilityIcon as @Composable () -> Unit
                    ),
                    SettingTile.DialogOptionTile(
                        title = stringResource(R.string.setting_precipitation_unit),
                        options = PrecipitationUnit.entries.map { DialogOption(it.name, it.toName(context, false)) },
                        selectedOption = units.precipitationUnit.name,
                        onOptionSelected = { viewModel.setPrecipitationUnit(PrecipitationUnit.valueOf(it)) },
                        leading = icons.waterDropIcon as @Composable () -> Unit
                    ),
                )
            )

            // The gap is the bottom system bar inset plus 30dp, so the last tile can scroll clear
            // of the navigation bar; a 48dp inset gives a 78dp gap.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
        }
    }
}
