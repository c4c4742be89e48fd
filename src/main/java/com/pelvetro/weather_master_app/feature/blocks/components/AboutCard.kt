/*
 * Draws a rounded, elevated card with a fixed header row above a slot that the caller fills. The
 * header is an info symbol and the localized "About" title, both in the secondary colour. Callers
 * put paragraphs in the slot, usually with AboutCardText, and each one becomes a child of the
 * inner column.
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
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation

/**
 * Card with an "About" header over the caller's explanation of a block, in the same frame as
 * ScaleCard. The content column is inset 16dp on each side.
 */
@Composable
fun AboutCard(content: @Composable () -> Unit) {
    // The horizontal padding is applied outside the Surface, so the card's background is inset
    // from the screen edges rather than padded inside.
    Surface(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceBright,
        shadowElevation = ShadowElevation.level2,
    ) {
        // The header's top padding and this bottom padding give 16dp above and below the card's
        // contents. spacedBy puts 8dp between the header row and the content column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                Symbol(R.drawable.info_24px, tint = MaterialTheme.colorScheme.secondary)
                Text(
                    stringResource(R.string.about),
                    color = MaterialTheme.colorScheme.secondary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // Each composable that content() emits becomes a separate child here, so the caller's
            // paragraphs are spaced 8dp apart without spacing of their own.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                content()
            }
        }
    }
}
