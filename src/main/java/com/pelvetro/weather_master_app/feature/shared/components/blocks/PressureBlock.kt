/*
 * Draws a square, clickable pressure tile. PressureBlock reads sea-level pressure from either the
 * current conditions or one daily entry and converts it from hPa to the unit in WeatherUnits. It
 * picks one of five progress drawables by bucketing the current pressure. Inside a Box it stacks a
 * tinted container image, the chosen progress image and a centered text column, and the private
 * Header supplies the icon-and-title row at the top of that column.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.ui.theme.ShapeRadius
import com.pelvetro.weather_master_app.core.utils.formatters.formatLocalizedNumber
import com.pelvetro.weather_master_app.core.utils.locale.currentAppLocale
import kotlin.math.roundToInt

/**
 * Every call requires weather.current.pressureMsl to be non-null. When isDaily is true it also
 * requires dailyIndex to be a valid index into weather.daily whose pressureMsl is non-null;
 * otherwise an exception is thrown during composition.
 */
@Composable
fun PressureBlock(
    weather: Weather,
    units: WeatherUnits,
    context: Context,
    isDaily: Boolean,
    dailyIndex: Int,
    onClickBlock: () -> Unit
) {
    // When isDaily is false, dailyIndex is never read, so any value is accepted.
    val pressureRaw = if (isDaily) weather.daily[dailyIndex].pressureMsl else weather.current.pressureMsl


    // The stored value is treated as hPa and converted into the unit chosen in units.pressureUnit
    // before it is formatted for display.
    val pressureToDisplay = PressureUnit.HPA.convert(
        pressureRaw!!,
        units.pressureUnit
    )

    // Progress drawable is chosen from the current pressure in hPa
    val pIndex = (weather.current.pressureMsl!!).roundToInt()
    // The ranges are contiguous over the rounded value, so every integer lands in exactly one
    // branch. For example, 1013.25 rounds to 1013 and picks medium, while 1035.5 rounds to
    // 1036 and falls to the else branch.
    val pressureProgress = when {
        pIndex < 980 -> R.drawable.pressure_progress_low
        pIndex in 980..1005 -> R.drawable.pressure_progress_low_medium
        pIndex in 1006..1020 -> R.drawable.pressure_progress_medium
        pIndex in 1021..1035 -> R.drawable.pressure_progress_high
        else -> R.drawable.pressure_progress_very_high
    }
    // onClickBlock fires on a tap anywhere in the tile, since the Surface wraps all of its
    // content.
    Surface(
        onClick = onClickBlock,
        shape = RoundedCornerShape(ShapeRadius.full),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = ShadowElevation.level2
    ) {
        // fillMaxSize followed by aspectRatio(1.0f) keeps the tile square within the space its
        // parent allows.
        Box(
            Modifier
                .fillMaxSize()
                .aspectRatio(1.0f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn first so it sits beneath the progress image; both images fill the Box, so the
            // progress drawables must share the container's geometry to line up.
            Image(
                painter = painterResource(R.drawable.pressure_progress_container),
                contentDescription = "",
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.surfaceContainerHigh),
                modifier = Modifier
                    .matchParentSize()
            )
            // Later children of a Box draw on top, so this primary-tinted layer covers the
            // container drawn above it.
            Image(
                painter = painterResource(pressureProgress),
                contentDescription = "",
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                modifier = Modifier
                    .matchParentSize()
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The matching 28 dp gaps at the top and bottom, together with SpaceEvenly, keep
                // the header and readings away from the tile's edges.
                Gap(28.dp)
                Header()
                Text(
                    formatLocalizedNumber(
                        currentAppLocale,
                        pressureToDisplay!!,
                        1
                    ),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.displaySmall
                )
                // The label reads the same units.pressureUnit used for the conversion, so the
                // number and its unit name always agree.
                Text(
                    units.pressureUnit.toName(true, context),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge
                )
                Gap(28.dp)
            }
        }
    }
}

/**
 * Shows the pressure icon and the localized title side by side, both in onSurface at 90 percent
 * opacity.
 */
@Composable
private fun Header() {
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Symbol(
            R.drawable.compress_24px,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f)
        )
        // Limited to one line with an ellipsis so a long translated title is cut off instead of
        // wrapping and pushing the readings down inside the fixed square.
        Text(
            stringResource(R.string.weather_pressure),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
