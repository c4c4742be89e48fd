package com.pelvetro.weather_master_app.feature.blocks.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation

/**
 * A card with a headline figure (maxValue with its title and subtitle) over a bar chart: the y-axis
 * labels on the left, one ChartBarItem per value (barHeight in dp, barColors in the same order)
 * in a track maxBarHeight high, the time labels under it and an optional row of value labels.
 */
@Composable
fun MatBarChart(
    valueLabels: List<@Composable () -> Unit>,
    timeLabels: List<@Composable () -> Unit>,
    yAxisValues: List<String>,
    barValues: List<Double>,
    barHeight: List<Int>,
    maxValue: String,
    maxValueTitle: String,
    maxValueSubtitle: String,
    barColors: List<Color>,
    maxBarHeight: Dp,
) {
    Surface(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceBright,
        shadowElevation = ShadowElevation.level2,
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(maxValueSubtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
            Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(maxValue, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
                Text(maxValueTitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
            }
            Gap(12.dp)
            Row(modifier = Modifier.height(maxBarHeight), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.SpaceBetween) {
                    yAxisValues.forEach {
                        Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                    }
                }
                Row(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    barValues.indices.forEach { i ->
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.BottomCenter) {
                            ChartBarItem(barColors[i], barHeight[i])
                        }
                    }
                }
            }
            Gap(6.dp)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                timeLabels.forEach { it() }
            }
            if (valueLabels.isNotEmpty()) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    valueLabels.forEach { it() }
                }
            }
        }
    }
}
