/*
 * Renders a square, clickable card showing one day's snow total, with a snowflake header in the
 * top-left corner. The amount and its unit sit in a bottom-right column with a caption underneath.
 * SnowBlock builds the card and its layout, while the private Header draws only the icon and
 * title. The caller supplies the amount, the units, a Context for resolving the unit name and a
 * click callback, and the card keeps no state of its own.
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
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.formatLocalizedNumber
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale

@Composable
fun SnowBlock(
    snowForTheDay: Double, context: Context, units: WeatherUnits, onClickBlock: () -> Unit
) {
    Surface(
        onClick = {
            onClickBlock()
        },
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = ShadowElevation.level2
    ) {
        // The box first takes all the available space, then aspectRatio(1f) trims it to a square
        // that fits those constraints.
        Box(
            Modifier
                .fillMaxSize()
                .aspectRatio(1f)
        ) {

            // Anchoring the column at BottomEnd keeps the figures in the lower part of the square,
            // away from the header at TopStart.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Arrangement.End pushes the number and unit to the right edge of the full-width
                // row, and alignByBaseline on both texts lines up their baselines even though
                // displayMedium and titleLarge differ in size.
                Row(
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The amount is formatted with one decimal place in the locale returned by
                    // getCurrentAppLocale, not in a fixed format.
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = formatLocalizedNumber(
                            locale = getCurrentAppLocale(), snowForTheDay, decimals = 1
                        ),
                        style = MaterialTheme.typography.displayMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.End,
                    )

                    Gap(horizontal = 2.dp)

                    // Only the unit text carries end padding, because it is the rightmost item and
                    // the row itself has no horizontal padding.
                    Text(
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(end = 16.dp),
                        text = (units.precipitationUnit.toName(
                            context, true
                        )),
                        style = MaterialTheme.typography.titleLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.End,
                    )

                }
                // The caption may wrap to two lines and is then ellipsized, and its fixed 16sp
                // line height keeps a wrapped caption compact.
                Text(
                    stringResource(R.string.weather_total_snow_day),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    lineHeight = 16.sp,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.End,
                )
            }

            // The header is declared after the column, so it is drawn above the column wherever
            // the two overlap inside the Box.
            Box(Modifier.align(Alignment.TopStart)) {
                Header()
            }

        }
    }
}

@Composable
private fun Header() {
    Row(
        modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically

    ) {
        // The icon and the title share the same 0.9-alpha onSurface tint so that they read as a
        // single header.
        Symbol(
            resId = R.drawable.snowflake_24px,
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f)
        )
        Text(
            stringResource(R.string.weather_snow_block),
            style = MaterialTheme.typography.titleMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
            fontWeight = FontWeight.Bold
        )
    }
}
