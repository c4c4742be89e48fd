/*
 * Shows a placeholder message: an info icon above a short label from string resources, both tinted
 * onSurfaceVariant, stacked and centred in a column as wide as its parent.
 */
package com.pelvetro.weather_master_app.feature.blocks.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.Symbol

@Composable
fun NoHourlyDataAvailable() {
    // Because the column fills the width, CenterHorizontally centres the icon and text across the
    // whole available width, not just the widest child.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Symbol(
            drawable = R.drawable.info_24px,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Gap(3.dp)
        // The label shares the icon's colour, so the pair reads as one muted notice.
        Text(stringResource(R.string.weather_no_data), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)

    }
}
