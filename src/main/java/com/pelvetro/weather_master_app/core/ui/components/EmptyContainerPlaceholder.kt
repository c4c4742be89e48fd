/*
 * Draws a centered empty-state placeholder made of a pill-shaped badge holding an icon, a bold
 * title and an optional centered description, with all sizes except the description's side padding
 * scaled by one factor.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The fraction parameter is the share of the parent's height that the column fills, 0.8 by
 * default; size multiplies every dp and sp value it touches, so 0.5 gives an 80.dp badge, a 38.dp
 * icon and a 12.sp title.
 */
@Composable
fun EmptyContainerPlaceholder(
    icon: Int,
    text: String,
    description: String = "",
    fraction: Float = 0.8f,
    size: Float = 1f
) {
    Column(
        Modifier.fillMaxWidth().fillMaxHeight(fraction),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Height and width use the same product, so the pill shape sits in a square box that is
        // 160.dp at size 1.
        Surface(
            modifier = Modifier.height(160.dp * size).width(160.dp * size),
            shape = MaterialShapes.Pill.toShape(),
            color = MaterialTheme.colorScheme.surfaceBright
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Symbol(icon, tint = MaterialTheme.colorScheme.primary, fsize = 76.dp * size)
            }
        }
        Spacer(Modifier.height(16.dp * size))
        Text(
            text,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 24.sp * size,
            fontWeight = FontWeight.Black
        )

        // An empty description, which is the default, skips both the 5.dp gap and the second text,
        // so the title ends the column.
        if (description != "") {
            Spacer(Modifier.height(5.dp * size))
            // Its 16.dp side padding is not multiplied by size, so wrapped lines keep the same
            // inset from the column edges at any scale.
            Text(
                description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 16.sp * size,
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
