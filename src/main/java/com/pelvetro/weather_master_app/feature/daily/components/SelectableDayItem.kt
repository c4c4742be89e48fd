/*
 * Draws one tappable day tile for the daily forecast, with the max and min temperatures, a
 * condition icon and the weekday label. Its corner radius and background color animate between the
 * selected and unselected looks. The caller owns the selection: a tap only calls onSelect, and the
 * tile changes once the caller passes a new isSelected.
 */
package com.pelvetro.weather_master_app.feature.daily.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.toIcon
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.WeatherIconBox

@Composable
fun SelectableDayItem(
    weekday: String,
    minTemp: String,
    maxTemp: String,
    conditions: WeatherCondition,
    onSelect: () -> Unit,
    isSelected: Boolean,
    motionScheme: MotionScheme
) {
    // The corner radius animates from 50.dp when unselected to 24.dp when selected, driven by the
    // motion scheme's spatial spec because it changes the tile's shape.
    val clipShape by animateDpAsState(
        targetValue = if (isSelected) 24.dp else 50.dp,
        animationSpec = motionScheme.defaultSpatialSpec(),
        label = "shape"
    )

    // The background color uses the effects spec rather than the spatial one, since a color change
    // does not move or reshape anything.
    val bgColor by animateColorAsState(
        if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerHighest,
        motionScheme.defaultEffectsSpec(),
        label = "color"
    )

    val textColor =
        if (isSelected) {
            MaterialTheme.colorScheme.onPrimary
        } else MaterialTheme.colorScheme.onSurface
    // When selected, the min temperature is onPrimary at 80% alpha; otherwise it uses
    // onSurfaceVariant, so it reads as secondary to the max.
    val textColorMin = if (isSelected) MaterialTheme.colorScheme.onPrimary.copy(
        alpha = 0.8f
    ) else MaterialTheme.colorScheme.onSurfaceVariant
    Surface(
        onClick = onSelect,

        shape = RoundedCornerShape(clipShape),
        color = bgColor,
    ) {
        Column(
            Modifier
                .width(65.dp)
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                // The temperatures arrive already formatted as strings, and only the degree sign
                // is added here.
                Text(text = "$maxTemp°", color = textColor, style = MaterialTheme.typography.bodyLarge)
                Text(text = "$minTemp°", color = textColorMin, style = MaterialTheme.typography.bodyLarge)
            }
            Gap(5.dp)

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                // The icon is computed from the current clock time on each recomposition, so the
                // same condition can map to a different icon depending on when it is drawn.
                WeatherIconBox(icon = conditions.toIcon(currentTime = System.currentTimeMillis()), 34.dp)

                Gap(8.dp)
                Text(
                    text = weekday,
                    color = textColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
