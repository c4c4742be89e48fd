/*
 * Draws one hour of a forecast strip in Glance. The full overload lays out the temperature, an
 * optional precipitation line, the icon and the hour label in a centred column, and the two
 * shorter overloads only choose its colours, sizes and tint. Every text is limited to one line.
 */
package com.pelvetro.weather_master_app.widgets.weather.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * One forecast hour: temperature, precipitation probability when given, icon and hour label.
 * [fontSize] is in sp and [iconSize] in dp.
 */
@Composable
fun WidgetHourlyItem(
    hour: String,
    temp: String,
    icon: Int,
    fontSize: Float,
    iconSize: Float,
    titleColor: ColorProvider,
    secondaryColor: ColorProvider,
    padding: Dp = 5.dp,
    precipitation: String? = null,
    iconTint: ColorProvider? = null
) {
    // Only the horizontal padding can be changed; the vertical 5 dp is fixed.
    Column(
        modifier = GlanceModifier.padding(horizontal = padding, vertical = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A maxLines of 1 keeps long values from wrapping and making the items of one strip differ
        // in height.
        Text(
            temp,
            style = TextStyle(color = titleColor, fontSize = fontSize.sp, fontWeight = FontWeight.Medium),
            maxLines = 1
        )
        // Without a probability this line is left out, which makes the item shorter; with one, its
        // text is 0.9 times the font size, for example 12.6 sp for 14.
        if (precipitation != null) {
            Text(precipitation, style = TextStyle(color = secondaryColor, fontSize = (fontSize * 0.9f).sp), maxLines = 1)
        }
        Spacer(GlanceModifier.height(3.dp))
        // A null iconTint leaves the drawable's own colours; otherwise the icon is tinted flat
        // with it.
        Image(
            provider = ImageProvider(icon),
            contentDescription = null,
            modifier = GlanceModifier.size(iconSize.dp),
            colorFilter = iconTint?.let { ColorFilter.tint(it) }
        )
        Spacer(GlanceModifier.height(3.dp))
        Text(
            hour,
            style = TextStyle(color = secondaryColor, fontSize = fontSize.sp, fontWeight = FontWeight.Medium),
            maxLines = 1
        )
    }
}

/**
 * Hour with the theme's colours by default.
 */
@Composable
fun WidgetHourlyItem(
    time: String,
    temp: String,
    iconRes: Int,
    fontSize: Float = 14f,
    iconSize: Float = 22f,
    color: ColorProvider = GlanceTheme.colors.onSurface,
    variantColor: ColorProvider = GlanceTheme.colors.onSurfaceVariant,
    precipitationProbability: String? = null
) {
    // The defaults are 14 sp text and a 22 dp icon in the theme's onSurface colours, with no tint.
    WidgetHourlyItem(time, temp, iconRes, fontSize, iconSize, color, variantColor, precipitation = precipitationProbability)
}

/**
 * Hour with the label colour for the texts and [iconTint] on the icon.
 */
@Composable
fun WidgetHourlyItem(
    hour: String,
    temp: String,
    icon: Int,
    labelTextSize: Float,
    iconSize: Float,
    labelTextColor: ColorProvider,
    iconTint: ColorProvider
) {
    // The temperature and the hour label both get labelTextColor, and no precipitation line is
    // shown.
    WidgetHourlyItem(hour, temp, icon, labelTextSize, iconSize, labelTextColor, labelTextColor, iconTint = iconTint)
}
