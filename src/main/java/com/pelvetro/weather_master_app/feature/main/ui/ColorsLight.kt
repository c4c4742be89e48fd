/*
 * Implements ColorPalette with fixed Background values, each pairing a two-color list with a
 * backgroundColor. In every entry the second listed color equals backgroundColor, so keep that
 * match when editing an entry to stay consistent with the others.
 */
package com.pelvetro.weather_master_app.feature.main.ui

import androidx.compose.ui.graphics.Color

object ColorsLight : ColorPalette {
    override val CLEAR_SKY_DAY = Background(
        colors = listOf(
            Color(0xFF9DCEFF),
            Color(0xFFCEE5FF),
        ), backgroundColor = Color(0xFFCEE5FF)
    )

    override val CLEAR_SKY_NIGHT = Background(
        colors = listOf(
            Color(0xFF969EEB),
            Color(0xFFE4DFFF)
        ), backgroundColor = Color(0xFFE4DFFF)
    )

    override val MOSTLY_CLEAR_PARTLY_CLOUDY = Background(
        colors = listOf(
            Color(0xFFC6D3E4),
            Color(0xFFD5E4F7),
        ), backgroundColor = Color(0xFFD5E4F7)
    )


    /**
     * Same second color and backgroundColor as MOSTLY_CLEAR_PARTLY_CLOUDY, so only the first color
     * sets these two entries apart.
     */
    override val OVERCAST = Background(
        colors = listOf(
            Color(0xFFACACAD),
            Color(0xFFD5E4F7),
        ), backgroundColor = Color(0xFFD5E4F7)
    )

    override val SNOW = Background(
        colors = listOf(
            Color(0xFFACACAD),
            Color(0xffffffff)
        ), backgroundColor = Color(0xffffffff)
    )

    override val RAIN = Background(
        colors = listOf(
            Color(0xFFAAB8CA),
            Color(0xFFC4D3E5),
        ), backgroundColor = Color(0xFFC4D3E5)
    )

    override val FOG_HAZE = Background(
        colors = listOf(
            Color(0xFFFACB8E),
            Color(0xFFFFF4DB),
        ), backgroundColor = Color(0xFFFFF4DB)
    )


    /**
     * Starts with the same first color as RAIN and differs only in the second color and
     * backgroundColor.
     */
    override val THUNDERSTORM = Background(
        colors = listOf(
            Color(0xFFAAB8CA),
            Color(0xFFF2C9FF),
        ), backgroundColor = Color(0xFFF2C9FF)
    )
}
