/*
 * Draws a rounded, shadowed card that shows a fixed header (an icon and a bold title from a string
 * resource) above content supplied by the caller. ScaleCard builds the outer surface and column,
 * and the private CardHeader fills its top row.
 */
package com.pelvetro.weather_master_app.feature.blocks.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation

@Composable
fun ScaleCard(items: @Composable () -> Unit) {

    val shape = MaterialTheme.shapes.extraLarge

    // The padding comes before the surface's shape and colour, so it acts as an outer 16dp margin
    // that insets the whole card from the screen edges.
    Surface(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = shape,
        color = MaterialTheme.colorScheme.surfaceBright,
        shadowElevation = ShadowElevation.level2,

    ) {
        // Only bottom padding is applied here, so the caller's items get no horizontal inset and
        // must add their own.
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The order is fixed: the header first, then an 8dp gap, then the caller's content.
            CardHeader()
            Gap(8.dp)
            items()
        }
    }

}

@Composable
private fun CardHeader() {
    // The row does not fill the width, so it wraps its content and sits at the column's start. The
    // 5dp spacing separates the icon from the title.
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally)
    ) {
        // The icon and the title use the same secondary colour so that the header reads as one
        // unit.
        Symbol(
            iconRes = R.drawable.linear_scale_24px,
            tint = MaterialTheme.colorScheme.secondary
        )
        Text(
            stringResource(R.string.text_scale),
            color = MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
