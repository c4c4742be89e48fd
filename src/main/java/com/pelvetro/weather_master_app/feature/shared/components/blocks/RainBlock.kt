/*
 * Draws a square, clickable card that shows one day's precipitation total in the given units.
 * RainBlock layers two groups inside a Box: a value stack anchored to the bottom-end corner and a
 * header anchored to the top-start corner. The value stack puts the unit name above the
 * locale-formatted amount, with a caption below them. The isOnlyPrecipitation flag picks both the
 * header title and the caption, so the two texts always describe the same kind of total. Clicks
 * anywhere on the card go to onClickBlock.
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
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.sp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.formatLocalizedNumber
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale

/**
 * The context is needed only to resolve the unit's display name, and the amount is shown exactly
 * as passed in.
 */
@Composable
fun RainBlock(
    rainForTheDay: Double,
    context: Context,
    units: WeatherUnits,
    isOnlyPrecipitation: Boolean = false,
    onClickBlock: () -> Unit
) {
    // Because Surface receives onClick, the whole card is one click target, and its shape and
    // elevation come from the theme.
    Surface(
        onClick = onClickBlock,
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = ShadowElevation.level2
    ) {
        // fillMaxSize followed by aspectRatio(1f) keeps the card square inside the parent's
        // bounds; for example, a cell 160dp wide and 300dp tall gives a card 160 by 160.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f)

            ) {
            // The value stack is placed at the bottom-end corner, sitting 16dp above the bottom
            // edge.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd).padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // End alignment right-aligns the unit label over the large number so both share
                // the 16dp end inset.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = units.precipitationUnit.toName(context, true),
                        modifier = Modifier.padding(end = 16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleMedium,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The number is formatted with the app locale read during composition, so its
                    // separators follow that locale.
                    Text(
                        text = formatLocalizedNumber(getCurrentAppLocale(), rainForTheDay, 1),
                        modifier = Modifier.padding(end = 16.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        lineHeight = 22.sp,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.displayMedium,
                    )
                }

                // The caption is right-aligned and limited to two lines, with an ellipsis for
                // longer translations.
                Text(
                    text = if (isOnlyPrecipitation) stringResource(R.string.weather_total_amount) else stringResource(
                        R.string.weather_total_rain_day
                    ),
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    lineHeight = 16.sp,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            // The header is wrapped in its own Box so it can be aligned to the top-start corner
            // separately from the value stack.
            Box( modifier = Modifier.align(Alignment.TopStart)) {
                    Header(isOnlyPrecipitation = isOnlyPrecipitation)
                }
        }

    }
}


/**
 * Builds the icon and a single-line bold title, both tinted with onSurface at 0.9 alpha.
 */
@Composable
private fun Header(isOnlyPrecipitation: Boolean){
    // spacedBy puts 5dp between the icon and the title and centers them when the row has spare
    // width.
    Row(
        modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Symbol( R.drawable.rainy_light_24px, tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f))
        Text(text = if(isOnlyPrecipitation)  stringResource(R.string.weather_precipitation) else stringResource(
            R.string.weather_rain_block
        ), color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f), fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleMedium)
    }
}
