/*
 * Shows the sun and moon details for one day of a location's daily forecast. The screen reads the
 * current weather from the shared blocks view model, picks the daily entry at the given index, and
 * formats its date, dawn, dusk and day length using the app's time-format preference. The content
 * is two cards, one for the sun and one for the moon, each with text on the left and an optional
 * diagram on the right, followed by an explanatory about card. Nothing is drawn until both the
 * weather and its daily list are available.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.WindowInsets
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.toDateString
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCard
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCardText
import com.pelvetro.weather_master_app.feature.shared.components.blocks.MoonBlock
import com.pelvetro.weather_master_app.feature.shared.components.blocks.SunBlock

import java.util.concurrent.TimeUnit

/**
 * The index chooses the entry in the daily list, so it must be a valid position in that list;
 * every daily[index] read below relies on this.
 */
@Composable
fun SunMoonScreen(navController: NavController, index: Int, locationId: String) {

    // The weather property is collected without an initial value, so it must be a StateFlow, which
    // supplies its current value on the first composition.
    val viewModel = hiltViewModel<BlocksScreenViewModel>()
    val screenWeather by viewModel.weather.collectAsState()
    // These early returns emit no UI while data is missing, and collectAsState recomposes the
    // screen once the flow delivers weather that has a daily list.
    val weather = screenWeather.weather ?: return
    val daily = weather.daily ?: return
    val prefs = LocalAppPrefs.current
    // Read once here, this flag chooses between the 24-hour and 12-hour formatter for both dusk
    // and dawn below.
    val is24HrTf = prefs.is24HrTimeFormat()

    // The date shown in the top bar is formatted in the location's timezone, not the device's, so
    // it matches the day the forecast refers to.
    val dateString = daily[index].time.toDateString(
        tzOffset = weather.location.timezone,
        prefs = prefs
    )

    // If the day has no dusk time, the placeholder "--" is shown instead of a formatted time.
    val duskTime: String = if (is24HrTf) {
        daily[index].dusk?.to24HourTimeString(
            tzOffset = weather.location.timezone
        ) ?: "--"
    } else {
        // The 12-hour branch passes its own pattern to the formatter, and the 24-hour branch
        // passes none.
        daily[index].dusk?.to12HourTimeString(
            tzOffset = weather.location.timezone,
            pattern = "hh:mm a"
        ) ?: "--"
    }

    // Dawn is handled the same way as dusk, with the same timezone, format choice and "--"
    // fallback.
    val dawnTime: String = if (is24HrTf) {
        daily[index].dawn?.to24HourTimeString(
            tzOffset = weather.location.timezone
        ) ?: "--"
    } else {
        daily[index].dawn?.to12HourTimeString(
            tzOffset = weather.location.timezone,
            pattern = "hh:mm a"
        ) ?: "--"
    }

    // The sunrise and sunset values are subtracted directly, so a later sunset gives a positive
    // length. For example, 19:30 minus 06:00 gives 13.5 h, shown as 13. A day without them (polar
    // night) has length 0.
    val dayLength = (daily[index].sunset ?: 0L) - (daily[index].sunrise ?: 0L)
    // toHours drops any fractional part instead of rounding it, so 13 h 59 min still shows as 13.
    val hours = TimeUnit.MILLISECONDS.toHours(dayLength)

    // The scaffold supplies the title, an up button tied to the same NavController, and the
    // formatted date on the right side of the bar.
    LargeTopBarScaffold(
        stringResource(R.string.weather_sun_moon),
        navigationIcon = {
            NavigateUpBtn(navController)
        },
        rightActionComposable = {
            Text(
                text = dateString,
                modifier = Modifier.padding(end = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium
            )
        }
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Surface(
                modifier = Modifier.padding(horizontal = 16.dp),
                shape = MaterialTheme.shapes.extraLarge,
                color = MaterialTheme.colorScheme.surfaceBright,
                shadowElevation = ShadowElevation.level2
            ) {
                // SpaceBetween pushes the text column to the left edge and the 160 dp diagram box
                // to the right edge.
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        TextHeader(
                            stringResource(R.string.text_dawn),
                            dawnTime
                        )
                        TextHeader(
                            stringResource(R.string.text_dusk),
                            duskTime
                        )

                        // The whole-hour count is turned into a string and passed as the argument
                        // of a formatted string resource.
                        TextHeader(
                            stringResource(R.string.text_day_length),
                            stringResource(R.string.day_length_hr, hours.toString())
                        )
                    }
                    // The box keeps its fixed 160 dp size even when no diagram is drawn, so the
                    // card height stays the same for days with invalid sun data.
                    Box(
                        modifier = Modifier.size(160.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The empty lambda gives the sun diagram a click action that does nothing
                        // on this screen.
                        if (daily[index].isSunValid) SunBlock(weather, index, prefs, {})
                    }
                }
            }

            Gap(14.dp)

            Surface(
                modifier = Modifier.padding(horizontal = 16.dp),
                shape = MaterialTheme.shapes.extraLarge,
                color = MaterialTheme.colorScheme.surfaceBright,
                shadowElevation = ShadowElevation.level2
            ) {
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Giving this column weight(1f) makes it fill the width the 160 dp box leaves
                    // free, so long phase names wrap instead of pushing the box out.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // The moon phase provides a string resource id for its name, which is
                        // resolved here for the current locale.
                        TextHeader(
                            stringResource(R.string.moon_phase),
                            stringResource(daily[index].moonPhase.displayName)
                        )
                        Gap(4.dp)
                        Surface(
                            Modifier.size(80.dp),
                            shape = CircleShape,
                            color = MaterialTheme.colorScheme.primary,
                            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
                        ) {
                            // The phase icon is tinted with the surface color so it contrasts with
                            // the primary-colored circle behind it.
                            Image(
                                painterResource(daily[index].moonPhase.icon),
                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.surface),
                                contentDescription = ""
                            )
                        }
                    }

                    Box(
                        modifier = Modifier.size(160.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Like the sun diagram, the moon diagram appears only when the day's moon
                        // data is marked valid, and its click does nothing.
                        if (daily[index].isMoonValid) MoonBlock(weather, index, prefs, {})
                    }
                }
            }

            Gap(14.dp)

            AboutCard {
                AboutCardText(stringResource(R.string.weather_about_sun_moon_rise_set))
                AboutCardText(stringResource(R.string.weather_about_dawn_dusk))
            }


            // The final gap is the bottom system-bar inset plus 30 dp, so the about card can
            // scroll clear of the navigation bar.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
        }
    }
}

/**
 * Draws a bold 16 sp label in the primary color above a value in the onSurface color,
 * left-aligned; the dawn, dusk, day-length and moon-phase rows all use it.
 */
@Composable
private fun TextHeader(
    header: String,
    text: String
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            header,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W700
        )

        Text(text, color = MaterialTheme.colorScheme.onSurface)
    }
}
