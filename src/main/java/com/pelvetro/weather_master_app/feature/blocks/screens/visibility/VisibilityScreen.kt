/*
 * Builds the visibility block screen for one forecast day: an hourly visibility card in the user's
 * distance unit, an explanation card and a table of visibility bands. visibilityScale stores each
 * band's limits as ready-written text for kilometres, miles and metres. visibilityScaleInfo picks
 * the text for the chosen DistanceUnit, resolves the string resources through a Context and
 * appends the unit's short name. Changing the unit therefore only swaps which of the three texts
 * is shown.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.visibility

import android.content.Context
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCard
import com.pelvetro.weather_master_app.feature.blocks.components.BlockDayScaffold
import com.pelvetro.weather_master_app.feature.blocks.components.NoHourlyDataAvailable
import com.pelvetro.weather_master_app.feature.blocks.components.ScaleCard
import com.pelvetro.weather_master_app.feature.blocks.components.hoursOfDay
import com.pelvetro.weather_master_app.feature.blocks.screens.visibility.components.VisibilityHourlyCard

/** The visibility bands from dense fog to excellent, with their limits in km, mi and m. */
private val visibilityScale = listOf(
    VisibilityScaleRange(R.string.text_dense_fog, R.string.visibility_description_dense, "< 0.05", "< 0.03", "< 50"),
    VisibilityScaleRange(R.string.text_very_poor, R.string.visibility_description_very_poor, "0.05 - 1", "0.03 - 0.6", "50 - 1000"),
    VisibilityScaleRange(R.string.text_poor, R.string.visibility_description_poor, "1 - 4", "0.6 - 2.5", "1000 - 4000"),
    VisibilityScaleRange(R.string.text_moderate, R.string.visibility_description_moderate, "4 - 10", "2.5 - 6", "4000 - 10000"),
    VisibilityScaleRange(R.string.text_good, R.string.visibility_description_good, "10 - 20", "6 - 12", "10000 - 20000"),
    VisibilityScaleRange(R.string.text_very_good, R.string.visibility_description_very_good, "20 - 40", "12 - 25", "20000 - 40000"),
    VisibilityScaleRange(R.string.text_excellent, R.string.visibility_description_excellent, "40+", "25+", "40000+"),
)

/** The bands resolved for display, each scale in the given unit with its short name. */
internal fun visibilityScaleInfo(context: Context, unit: DistanceUnit): List<VisibilityScaleInfo> =
    visibilityScale.map { range ->
        val scale = when (unit) {
            // The when has no else branch, so a new DistanceUnit must be given its own column here
            // before the code compiles.
            DistanceUnit.KM -> range.kmScale
            DistanceUnit.MI -> range.miScale
            DistanceUnit.M -> range.mScale
        }
        // For example, with MI the third band's scale becomes "0.6 - 2.5" followed by a space and
        // the short name from toName. The strings are resolved with the given Context when this
        // function is called.
        VisibilityScaleInfo(
            headline = context.getString(range.headlineRes),
            description = context.getString(range.descriptionRes),
            scale = "$scale ${toName(unit, true, context)}"
        )
    }

/**
 * Screen for forecast day index, where 0 is today.
 */
@Composable
fun VisibilityScreen(navController: NavController, index: Int = 0, locationId: String) {
    val viewModel: BlocksScreenViewModel = hiltViewModel()
    // Nothing renders until the forecast with its hourly data has loaded.
    val weather = viewModel.weather.collectAsState().value.weather ?: return
    // The distance unit is collected as state, so changing it recomposes both the hourly card and
    // the band table.
    val units = viewModel.units.collectAsState().value.units
    val context = LocalContext.current
    val timezone = weather.location.timezone

    val matchedHours = hoursOfDay(weather, index)

    BlockDayScaffold(navController, stringResource(R.string.weather_visibility), weather.daily[index].time, timezone) {
        // The card needs a visibility for every matched hour; a gap shows the no-data view.
        if (matchedHours.isNotEmpty() && matchedHours.none { it.visibility == null }) {
            // The hourly card gets the same unit as the band table, so the hourly values and the
            // band limits are always in one unit.
            VisibilityHourlyCard(matchedHours, timezone, units.distanceUnit, context)
        } else {
            NoHourlyDataAvailable()
        }

        Gap(14.dp)
        // visibilityAboutContent is passed whole as AboutCard's content, so its paragraphs take
        // AboutCard's inner spacing.
        AboutCard(content = visibilityAboutContent)

        Gap(14.dp)
        ScaleCard {
            // The bands are rebuilt for the current unit each time this card composes.
            visibilityScaleInfo(context, units.distanceUnit).forEach { info ->
                ListItem(
                    headlineContent = { Text(info.headline) },
                    supportingContent = { Text(info.description) },
                    trailingContent = {
                        Text(
                            info.scale,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent)
                )
            }
        }
    }
}
