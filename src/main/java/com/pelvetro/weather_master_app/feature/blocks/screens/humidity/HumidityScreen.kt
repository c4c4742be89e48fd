/*
 * Builds the humidity block screen for one forecast day. In order, it shows an hourly humidity
 * card, an explanation, an hourly dew-point card in the user's temperature unit, a second
 * explanation and a dew-point band scale. The hours come once from hoursOfDay and feed both cards,
 * and each card appears only when every hour has its value. dewPointScale keeps the bands in
 * Celsius, and dewPointRangeLabel converts the bounds whenever the scale is drawn, so the table
 * itself never changes with the unit.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.humidity

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.ui.components.AvatarIcon
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCard
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCardText
import com.pelvetro.weather_master_app.feature.blocks.components.BlockDayScaffold
import com.pelvetro.weather_master_app.feature.blocks.components.NoHourlyDataAvailable
import com.pelvetro.weather_master_app.feature.blocks.components.ScaleCard
import com.pelvetro.weather_master_app.feature.blocks.components.hoursOfDay
import com.pelvetro.weather_master_app.feature.blocks.screens.humidity.components.DewPointHourlyCard
import com.pelvetro.weather_master_app.feature.blocks.screens.humidity.components.HumidityHourlyCard
import kotlin.math.roundToInt

/**
 * Dew point bands in °C with the bar colours of DewPointHourlyCard: up to 10, 10-15, 15-20, 20-24,
 * 24 and above. A null bound is open.
 */
internal val dewPointScale = listOf(
    Triple(R.string.dew_point_scale_dry_comfortable, null to 10.0, Color(0xFF42A5F5)),
    Triple(R.string.dew_point_scale_comfortable, 10.0 to 15.0, Color(0xFF66BB6A)),
    Triple(R.string.dew_point_scale_sticky, 15.0 to 20.0, Color(0xFFFDD835)),
    Triple(R.string.dew_point_scale_muggy, 20.0 to 24.0, Color(0xFFFB8C00)),
    Triple(R.string.dew_point_scale_uncomfortable, 24.0 to null, Color(0xFFC62828)),
)

/** A band's range in the user's unit, e.g. "< 50°", "50 - 59°" or "75°+" in Fahrenheit. */
internal fun dewPointRangeLabel(range: Pair<Double?, Double?>, unit: TemperatureUnit): String {
    // Each bound is converted from Celsius and then rounded to a whole degree. In Fahrenheit, 10
    // becomes 50, 15 becomes 59 and 24 becomes 75.2, which shows as 75.
    val low = range.first?.let { TemperatureUnit.CELSIUS.convert(it, unit).roundToInt() }
    val high = range.second?.let { TemperatureUnit.CELSIUS.convert(it, unit).roundToInt() }
    // The bound that is null picks the form. The first band has no low bound and the last has no
    // high bound; in Celsius the band (15.0, 20.0) reads "15 - 20°".
    return when {
        low == null -> "< $high°"
        high == null -> "$low°+"
        else -> "$low - $high°"
    }
}

/**
 * Screen for forecast day index, where 0 is today. The units are read with the weather so that the
 * dew-point card and the scale follow the user's temperature unit.
 */
@Composable
fun HumidityScreen(navController: NavController, index: Int = 0, locationId: String) {
    val viewModel: BlocksScreenViewModel = hiltViewModel()
    // Nothing renders until the forecast with its hourly data has loaded.
    val weather = viewModel.weather.collectAsState().value.weather ?: return
    val units = viewModel.units.collectAsState().value.units
    val context = LocalContext.current
    val timezone = weather.location.timezone

    // Both hourly cards get the same matched hours, so humidity and dew point always cover the
    // same time span.
    val matchedHours = hoursOfDay(weather, index)

    BlockDayScaffold(navController, stringResource(R.string.weather_humidity), weather.daily[index].time, timezone) {
        // Each card needs its value for every matched hour; a gap shows the no-data view.
        if (matchedHours.isNotEmpty() && matchedHours.none { it.humidity == null }) {
            HumidityHourlyCard(matchedHours, timezone)
        } else {
            // The two checks are independent. Hours that have humidity but no dew point show the
            // humidity card here and a no-data view in place of the dew-point card.
            NoHourlyDataAvailable()
        }

        Gap(14.dp)
        AboutCard {
            AboutCardText(stringResource(R.string.weather_about_humidity))
        }

        Gap(14.dp)
        if (matchedHours.isNotEmpty() && matchedHours.none { it.dewPoint == null }) {
            // The dew-point card gets the same unit as the scale labels below, so a change of unit
            // updates both together.
            DewPointHourlyCard(matchedHours, timezone, units.tempUnit, context)
        } else {
            NoHourlyDataAvailable()
        }

        Gap(14.dp)
        AboutCard {
            AboutCardText(stringResource(R.string.weather_about_dewpoint))
        }

        Gap(14.dp)
        ScaleCard {
            // Rows are drawn in list order from the driest band up, and each label is converted
            // again on every composition.
            dewPointScale.forEach { (label, range, color) ->
                ListItem(
                    modifier = Modifier.height(45.dp),
                    leadingContent = {
                        AvatarIcon(R.drawable.dew_point_24px, bgColor = color, iconColor = Color.White)
                    },
                    trailingContent = {
                        Text(
                            dewPointRangeLabel(range, units.tempUnit),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent)
                ) {
                    Text(stringResource(label))
                }
            }
        }
    }
}
