/*
 * Shows a clickable square card for air quality, with the index number, a coloured bar and a level
 * name in the bottom right and a titled header in the top left. AirQualityBlock works out the
 * level and the bar fraction once from the given AirQuality and passes them to the bar and the
 * caption. The private Header draws a fixed icon and title and takes no input.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.weather.airquality.toName
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.weather.airquality.AirQualityColors

/**
 * The context is used only to turn the level into its display name. A tap anywhere on the surface
 * calls onClickBlock.
 */
@Composable
fun AirQualityBlock(
    airQuality: AirQuality?,
    context: Context,
    onClickBlock: () -> Unit,
) {
    val aqi = airQuality!!.aqi
    // The level and the bar value come from the same aqi, so the bar colour and the caption
    // beneath it always match one reading.
    val aqiLevel = airQuality.getAqiLevel(aqi)
    // LinearProgressIndicator takes this as the filled fraction of its track, where 0 is empty and
    // 1 is full.
    val barValue = airQuality.getAqiBarValue(aqi)

    Surface(
        onClick = onClickBlock,
        color = MaterialTheme.colorScheme.surface,
        shape = MaterialTheme.shapes.extraLarge,
        shadowElevation = ShadowElevation.level2,
    ) {
        // fillMaxSize followed by aspectRatio(1f) keeps the card square within the space the
        // parent allows.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f)
        ) {

            // The Column sits in the bottom-end corner and the header box in the top-start corner
            // of the same Box. The header is declared later, so it draws above the column wherever
            // the two overlap.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Full width with end alignment pushes the number to the right edge, even though
                // the column aligns its children to the start.
                Text(
                    text = aqi.toString(),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.displayMedium
                )
                // The bar has only a height modifier, so it keeps the indicator's own width and
                // starts at the column's start edge.
                LinearProgressIndicator(
                    progress = { barValue },
                    modifier = Modifier.height(8.dp),
                    color = AirQualityColors.getColors(aqiLevel),
                    trackColor = MaterialTheme.colorScheme.surfaceContainerHighest
                )
                Gap(3.dp)
                // The name is resolved through toName with the passed Context rather than through
                // stringResource.
                Text(
                    text = aqiLevel.toName(context),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            Box(
                modifier = Modifier.align(Alignment.TopStart)
            ) {
                Header()
            }
        }
    }
}


@Composable
private fun Header() {
    Row(
        modifier = Modifier.padding(
            start = 12.dp, end = 12.dp,
            top = 16.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally)
    ) {
        // The icon and the title share the onSurface colour at 0.9 alpha.
        Symbol(
            icon = R.drawable.airwave_24px,
            color = MaterialTheme.colorScheme.onSurface.copy(0.9f),
        )

        // A single line with an ellipsis keeps a long title to one row in the header.
        Text(
            text = stringResource(R.string.weather_air_quality),
            color = MaterialTheme.colorScheme.onSurface.copy(0.9f),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )

    }
}
