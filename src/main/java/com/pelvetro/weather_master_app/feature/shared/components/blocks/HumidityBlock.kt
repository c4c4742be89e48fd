/*
 * Renders a clickable square weather card that shows relative humidity as a large percentage, a
 * background illustration chosen by humidity band and tinted with the theme's inversePrimary
 * color, and a dew point badge. HumidityBlock reads either the current reading or one daily entry
 * and formats both values into display text. It passes that text to the private Header and
 * DewPointRow composables, which only lay out what they receive. A click anywhere on the card goes
 * to the caller's onClickBlock.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import kotlin.math.roundToInt

/**
 * When isDaily is true, both values come from weather.daily[dailyIndex] instead of
 * weather.current. dailyIndex is read only in that case and must be a valid index, or the indexing
 * throws.
 */
@Composable
fun HumidityBlock(
    weather: Weather,
    units: WeatherUnits,
    onClickBlock: () -> Unit,
    isDaily: Boolean,
    dailyIndex: Int,
) {
    // A missing humidity becomes the text "-", so the card shows "-%". Otherwise the value is
    // rounded to the nearest whole number, so 64.6 gives 65.
    val humidity =
        (if (isDaily) weather.daily[dailyIndex].humidity?.roundToInt() else weather.current.humidity?.roundToInt())
            ?: "-"

    // The dew point is treated as Celsius and converted to the selected temperature unit before
    // rounding. A null result is shown as "?".
    val dewPoint = TemperatureUnit.CELSIUS.convert(
        if (isDaily) weather.daily[dailyIndex].dewPoint else weather.current.dewPoint,
        units.tempUnit
    )?.roundToInt() ?: "?"

    // Branches are tried in order and neighboring ranges share their endpoints, so a boundary
    // value takes the lower band: 30 picks the seven-percent image, 50 the thirty-percent one, 70
    // the fifty-percent one and 90 the seventy-percent one. Any value outside 0..90 uses the
    // ninety-percent image.
    val humidityImg = when {
        humidity in 0..30 -> R.drawable.humidity_seven_percent
        humidity in 30..50 -> R.drawable.humidity_thirty_precent
        humidity in 50..70 -> R.drawable.humidity_fifty_percent
        humidity in 70..90 -> R.drawable.humidity_seventy_percent
        else -> R.drawable.humidity_ninety_percent
    }

    val key = MaterialTheme.colorScheme.inversePrimary

    Surface(
        modifier = Modifier,
        color = MaterialTheme.colorScheme.surface,
        onClick = onClickBlock,
        shape = MaterialTheme.shapes.extraLarge,
        shadowElevation = ShadowElevation.level2,
    ) {
        // fillMaxSize followed by aspectRatio(1f) keeps the card square. Children are drawn in
        // order, so the illustration sits behind the texts.
        Box(Modifier.fillMaxSize().aspectRatio(1f)) {

            // Background illustration
            Image(
                painter = painterResource(humidityImg),
                contentDescription = "Humidity",
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.BottomCenter),
                alignment = Alignment.BottomCenter,
                colorFilter = ColorFilter.tint(key)
            )
            // Header
            Box(modifier = Modifier.align(Alignment.TopStart)) {
                Header()
            }

            // The percentage is drawn at display size, vertically centered on the left edge, for
            // example "65%".
            Text(
                "$humidity%",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.displayMedium,

                )

            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
            ) {
                // The dew point arrives here already converted and rounded, or as "?". DewPointRow
                // adds the degree sign.
                DewPointRow(dewPoint.toString())
            }

        }

    }
}

/**
 * Title row with the humidity icon and localized label at 90 percent opacity. The label is cut to
 * one line with an ellipsis when space runs out.
 */
@Composable
private fun Header() {
    Row(
        modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Symbol(R.drawable.humidity_percentage_24px, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f))

        Text(
            text = stringResource(R.string.weather_humidity),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )

    }
}

/**
 * Bottom row that pairs a 36 dp primary-colored circle holding the dew point, such as "12°", with
 * the localized dew point label.
 */
@Composable
private fun DewPointRow(dewPoint: String) {
    Row(
        modifier = Modifier.padding(12.dp, 0.dp, 12.dp, 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Surface(
            shape = CircleShape,
            color = MaterialTheme.colorScheme.primary,
        ) {
            Box(
                modifier = Modifier.size(36.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "${dewPoint ?: "?"}°", color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }

        Gap(0.dp, 5.dp)



        Text(
            stringResource(R.string.weather_dew_point),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge
        )

    }
}
