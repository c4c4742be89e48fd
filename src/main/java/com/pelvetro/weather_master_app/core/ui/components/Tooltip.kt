/*
 * Wraps the caller's content in a Material 3 tooltip box that shows tooltipText as a plain text
 * bubble. The bubble is placed by the preferred anchor position and spacing, and its visibility is
 * held in remembered tooltip state.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Tooltip(
    tooltipText: String,
    modifier: Modifier = Modifier,
    preferredPosition: TooltipAnchorPosition = TooltipAnchorPosition.Above,
    spacing: Dp = 26.dp,
    content: @Composable () -> Unit,
) {

    // State is remembered so the tooltip's shown or hidden status survives recomposition of this
    // call site.
    val state = rememberTooltipState()

    // The position provider takes preferredPosition and spacing; with the defaults the bubble sits
    // above the anchor with a 26.dp gap.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
            preferredPosition, spacing
        ), tooltip = {
            PlainTooltip {
                Text(tooltipText)
            }
        },
        state = state,
        modifier = modifier,
        content = content
    )
}
