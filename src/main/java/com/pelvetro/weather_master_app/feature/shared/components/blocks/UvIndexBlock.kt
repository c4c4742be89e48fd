/*
 * Picks one UV value, rounds it to a whole number and draws it on a clickable square card. A sun
 * icon and title sit at the top left, and the number with its band label sits at the bottom right.
 * The same rounded value fills the number and selects the band through getUvIndex, so the label
 * and colour always match the figure shown.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.uv.getUvIndex
import com.pelvetro.weather_master_app.core.model.weather.uv.toColor
import com.pelvetro.weather_master_app.core.model.weather.uv.toLabel
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import kotlin.math.roundToInt

/**
 * Square tile with the UV index: the current value on the main screen, the day's maximum on the
 * daily screen, with its WHO band in the band's colour.
 */
@Composable
fun UvIndexBlock(
    weather: Weather,
    context: Context,
    isDaily: Boolean,
    dailyIndex: Int,
    onClickBlock: () -> Unit
) {
    // A null value draws nothing: the composable returns before the Surface. On the daily screen
    // dailyIndex must be a valid index into weather.daily; for the current value it is ignored.
    val value = (if (isDaily) weather.daily[dailyIndex].uvIndexMax else weather.current.uvIndex) ?: return
    // The value is rounded before lookup, so 5.6 is looked up as 6. roundToInt rounds ties upward,
    // so 2.5 becomes 3.
    val uvIndex = getUvIndex(value.roundToInt())
    Surface(
        onClick = onClickBlock,
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = ShadowElevation.level2
    ) {
        // fillMaxSize followed by aspectRatio(1f) keeps the tile square within the width the grid
        // gives the cell.
        Box(modifier = Modifier.fillMaxSize().aspectRatio(1f)) {
            Row(
                modifier = Modifier.align(Alignment.TopStart).padding(start = 12.dp, top = 16.dp, end = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon and title use onSurface at 0.9 alpha, slightly dimmer than the
                // full-strength number below.
                Symbol(R.drawable.wb_sunny_24px, tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f))
                // A single line with an ellipsis keeps a long localized title from pushing into
                // the value area on narrow cells.
                Text(
                    stringResource(R.string.weather_uv_index),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
                    fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Column(
                modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Rounded again here with the same rule, so it always equals the number given to
                // getUvIndex above.
                Text(
                    value.roundToInt().toString(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.displayMedium
                )
                // The label is resolved through context, and its colour comes from the band, not
                // the theme.
                Text(
                    uvIndex.toLabel(context),
                    color = uvIndex.toColor(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
