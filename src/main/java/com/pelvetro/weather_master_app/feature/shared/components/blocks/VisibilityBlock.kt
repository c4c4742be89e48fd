/*
 * Draws a square, clickable card showing visibility for either the current weather or one daily
 * entry. VisibilityBlock picks a visibility in meters, converts it to the chosen distance unit for
 * the large number, and below it shows a quality label for current weather or a fixed caption for
 * a daily entry. Header supplies the icon and title row, and visibilityLabels maps whole
 * kilometers to a label string resource. A tap anywhere on the card goes to onClickBlock.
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
import androidx.compose.runtime.remember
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
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.ui.theme.ShapeRadius
import com.pelvetro.weather_master_app.core.utils.formatters.formatLocalizedNumber
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale
import kotlin.math.roundToInt

/**
 * dailyIndex is read only when isDaily is true, and then indexes weather.daily directly. context
 * is passed on only to toName to get the unit's display name.
 */
@Composable
fun VisibilityBlock(
    weather: Weather,
    units: WeatherUnits,
    context: Context,
    isDaily: Boolean,
    dailyIndex: Int,
    onClickBlock: () -> Unit
) {

    // Visibility is stored in meters; convert to the user's distance unit
    val convert = remember(units) { { value: Double -> DistanceUnit.M.convert(value, units.distanceUnit) } }



    // The daily entry's value is used for a daily card and the current value otherwise, so one
    // composable serves both screens.
    val visibilityMeters = if (isDaily) weather.daily[dailyIndex].visibility else weather.current.visibility
    val visibilityMetersDouble = visibilityMeters?.toDouble()






    // The whole Surface is the click target, with fully rounded corners and a level-two shadow.
    Surface(
        onClick = onClickBlock,
        shape = RoundedCornerShape(ShapeRadius.full),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = ShadowElevation.level2,

        ) {
        // aspectRatio(1f) keeps the card square. Box draws its children in order, so the tinted
        // image sits behind the text column.
        Box(
            Modifier
                .fillMaxSize()
                .aspectRatio(1f),

            contentAlignment = Alignment.TopStart
        ) {

            // matchParentSize sizes the image to the Box after the Column has been measured, so
            // the background never changes the card's size.
            Image(
                painter = painterResource(R.drawable.visibility_block),
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                colorFilter = ColorFilter.tint(
                    MaterialTheme.colorScheme.inversePrimary
                )
            )

            // The 28 dp gaps at the top and bottom are spaced evenly with the header, value row
            // and caption, which keeps the text away from the rounded edges.
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = Alignment.CenterHorizontally) {

                Gap(28.dp)

                Header()

                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // The converted value is formatted with zero fraction digits in the app's
                    // locale, not the system locale.
                    val valStr = formatLocalizedNumber(
                        getCurrentAppLocale(),
                        convert(visibilityMetersDouble!!)!!,
                        0
                    )


                    // The number and the unit name use different type sizes, and alignByBaseline
                    // puts them on a common text baseline.
                    Text(
                        text = valStr,
                        modifier = Modifier.alignByBaseline(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.displayMedium,

                        )

                    Gap(w = 2.dp)

                    Text(
                        text = toName(units.distanceUnit, true, context),
                        modifier = Modifier.alignByBaseline(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleLarge
                    )
                }

                if (!isDaily) {
                    // The label is always worked out in kilometers, whatever unit the user picked,
                    // so the thresholds in visibilityLabels stay fixed.
                    val valueKm = DistanceUnit.M.convert(
                        visibilityMetersDouble,
                        DistanceUnit.KM
                    )

                    // roundToInt rounds half up. For example, 9.5 km becomes 10 and is labelled
                    // good, while 9.4 km becomes 9 and is labelled moderate.
                    Text(
                        text = stringResource(visibilityLabels(valueKm?.roundToInt()!!)),
                        style = MaterialTheme.typography.bodyLarge
                        )
                }else {
                    // A daily card shows a fixed minimum caption in place of a quality label.
                    Text(
                        text = stringResource(R.string.weather_minimum),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                Gap(28.dp)

            }


        }
    }

}


@Composable
private fun Header() {

    Row(
        Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(
            5.dp, Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the title share 0.9 alpha, so the header reads slightly softer than the
        // value.
        Symbol(
            drawableId = R.drawable.visibility_24px,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f)
        )

        Text(
            text = stringResource(R.string.weather_visibility),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium

            )
    }
}

/**
 * The thresholds are checked from the top down and the first match wins. For example, 0.6 km
 * rounds to 1 and gives poor, 0.4 km rounds to 0 and gives very poor, and any negative value also
 * gives very poor.
 */
private fun visibilityLabels(valueKm: Int): Int {
    return when {
        valueKm >= 20 -> R.string.text_very_good
        valueKm >= 10 -> R.string.text_good
        valueKm >= 4  -> R.string.text_moderate
        valueKm >= 1  -> R.string.text_poor
        else          -> R.string.text_very_poor
    }
}
