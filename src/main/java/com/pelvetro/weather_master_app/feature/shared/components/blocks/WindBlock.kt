/*
 * Draws a square, clickable wind card showing a rounded speed, its unit name and an optional
 * direction, either for current conditions or for one forecast day. WindBlock picks the data
 * source from isDaily, passes the speed through WindSpeedUnit.KPH.convert into units.windUnit, and
 * rounds it. When a direction is present, it drives both a rotated arrow painted behind the text
 * and a "from" label. Header supplies the icon-and-title row at the top of the card's column.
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.ui.theme.ShapeRadius
import kotlin.math.roundToInt

/**
 * dailyIndex is read only when isDaily is true and must then lie within weather.daily; context is
 * used only to resolve the unit's display name.
 */
@Composable
fun WindBlock(
    weather: Weather,
    context: Context,
    isDaily: Boolean,
    dailyIndex: Int,
    units: WeatherUnits,
    onClickBlock: () -> Unit,
) {

    // Direction and speed are chosen by the same isDaily test, so both always describe the same
    // period.
    val windDirection = if (isDaily) {
        weather.daily.get(dailyIndex).windDirection
    } else {
        weather.current.windDirection
    }
    val wind = if (isDaily) {
        weather.daily.get(dailyIndex).windSpeed
    } else {
        weather.current.windSpeed
    }

    // The converted value is nullable, so rounding uses a safe call. roundToInt rounds half
    // upward, e.g. 12.4 gives 12 and 12.5 gives 13.
    val windNotFormatted = WindSpeedUnit.KPH.convert(
        wind,
        units.windUnit
    )
    val windSpeedValue = windNotFormatted?.roundToInt()


    Surface(
        shape = RoundedCornerShape(ShapeRadius.full),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = ShadowElevation.level2,
        onClick = onClickBlock
    ) {
        // aspectRatio(1f) after fillMaxSize keeps the card square. Children of the Box stack in
        // order, so the arrow sits beneath the Column's text.
        Box(Modifier.fillMaxSize().aspectRatio(1f), contentAlignment = Alignment.TopStart) {

            // Without a direction no arrow is drawn, and the direction label further down is also
            // skipped.
            windDirection?.let { details ->
                val painter = painterResource(
                    id = R.drawable.weather_wind_arrow_dominant
                )

                // If toDegrees yields null, the angle falls back to 0f and the arrow is drawn
                // unrotated. Compose's rotate turns clockwise for positive degrees.
                val angle = WindDirection.toDegrees(
                    details
                )?.toFloat() ?: 0f

                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .matchParentSize()
                        .rotate(angle),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.inversePrimary)
                )


            }

            // SpaceEvenly distributes the free height around all rows, and the 28.dp gaps at both
            // ends push the content inward from the rounded edges.
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Gap(28.dp)

                Header()

                // alignByBaseline on both texts lines up the large number and the smaller unit
                // name on one baseline despite their different type sizes.
                Row(Modifier, verticalAlignment = Alignment.Top) {
                    Text(
                        windSpeedValue.toString(),
                        Modifier.alignByBaseline(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.displayMedium
                    )
                    Gap(h = 2.dp)
                    Text(
                        units.windUnit.toName(
                            context,
                            true
                        ),
                        Modifier.alignByBaseline(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleLarge
                    )

                }

                // The direction's toString output is inserted as the argument of the localized
                // "from" format string.
                windDirection?.let { details ->
                    Text(
                        stringResource(
                            R.string.weather_wind_direction_from,
                            details.toString()
                        ),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }


                Gap(28.dp)
            }


        }


    }

}

/**
 * Icon and title share onSurface at 0.9 alpha so they read as one muted heading.
 */
@Composable
private fun Header() {
    Row(
        Modifier.padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Symbol(
            R.drawable.air_24px,
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f)
        )
        // A single line with ellipsis keeps a long localized title from wrapping inside the small
        // square card.
        Text(
            text = stringResource(R.string.weather_wind),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
