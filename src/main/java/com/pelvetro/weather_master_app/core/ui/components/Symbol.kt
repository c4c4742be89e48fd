/*
 * Draws a drawable resource as a square Material Icon, resolving chains of alias parameters for
 * the resource id, the size and the tint.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A drawable icon (the app's symbols are vector drawables) at a square size, tinted with color;
 * the callers name the drawable and the tint in several ways, all meaning the same.
 */
@Composable
fun Symbol(
    icon: Int = 0,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    size: Dp = 24.dp,
    tint: Color = color,
    symbolColor: Color = tint,
    fsize: Dp = size,
    iconRes: Int = icon,
    drawableRes: Int = iconRes,
    drawableResId: Int = drawableRes,
    drawableId: Int = drawableResId,
    resId: Int = drawableId,
    drawable: Int = resId,
    contentDescription: String? = null,
) {
    // Only drawable, fsize and symbolColor are read. Each alias defaults to the one before it, so
    // the last one passed in a chain wins. A resource id must arrive through one of the id
    // aliases.
    Icon(
        painter = painterResource(drawable),
        contentDescription = contentDescription,
        modifier = modifier.size(fsize),
        tint = if (symbolColor == Color.Unspecified) LocalContentColor.current else symbolColor
    )
}
