/*
 * Builds a Spacer whose modifier is chosen by the first sizing argument that matches.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Empty space. Gap(8.dp) is a square, Gap(height, width) a box; width, horizontal and w give only
 * a width, h only a height.
 */
@Composable
fun Gap(
    height: Dp = 0.dp,
    width: Dp = height,
    horizontal: Dp? = null,
    w: Dp? = null,
    h: Dp? = null,
    size: Dp? = null,
) {
    // The order sets precedence: size beats everything, then a width, then h, then the
    // height/width pair; e.g. Gap(size = 4.dp, h = 8.dp) gives a 4dp square.
    val modifier = when {
        size != null -> Modifier.size(size)
        // The !! holds because this branch runs only when horizontal or w is non-null, and
        // horizontal is preferred when both are given.
        horizontal != null || w != null -> Modifier.width(horizontal ?: w!!)
        h != null -> Modifier.height(h)
        else -> Modifier.height(height).width(width)
    }
    Spacer(modifier)
}
