/*
 * Draws a drawable resource, given by its integer id, as an icon inside a square box whose side
 * defaults to 40.dp.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun WeatherIconBox(
    icon: Int,
    size: Dp = 40.dp,
    modifier: Modifier = Modifier,
) {
    // The size is added after the caller's modifier chain, so the box's side comes from the size
    // parameter.
    Box(
        modifier = modifier.size(size), contentAlignment = Alignment.TopStart
    ) {
        // The image fills the box's bounds without changing the size the box measures itself at.
        Image(
            painter = painterResource(icon), contentDescription = "", modifier = Modifier.matchParentSize()
        )
    }
}
