/*
 * Draws a one-row weather summary from a single WidgetWeather. The row holds the condition icon,
 * then the place name over the condition text, then a weighted spacer that pushes the large
 * current temperature and a small high/low column to the far end. The caller supplies the outer
 * modifier, to which full size and 24 dp side padding are added.
 */
package com.pelvetro.weather_master_app.widgets.weatherhorizontal.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

import com.pelvetro.weather_master_app.widgets.model.WidgetWeather

/**
 * Draws nothing when weather is null, so the host's box shows only its own background and click
 * target.
 */
@Composable
internal fun WeatherWidgetHorizontal(weather: WidgetWeather?, modifier: GlanceModifier = GlanceModifier) {
    // Theme colors are read before the null check, so both paths read the same theme values.
    val colorPrimary = GlanceTheme.colors.onSurface
    val colorSecondary = GlanceTheme.colors.onSurfaceVariant

    if (weather == null) return

    // The caller's modifier comes first in the chain, so its own settings are applied before
    // fillMaxSize and the padding.
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative (no content description) because the condition text beside it
        // carries the meaning.
        Image(
            ImageProvider( weather.currentIcon),
            contentDescription = null,
            modifier = GlanceModifier.size(48.dp)
        )
        Spacer(GlanceModifier.width(12.dp))
        Column {
            // The name and condition are start-aligned in their column. No line limit is set on
            // either, so a long place name may wrap and push the column taller.
            Text(
                text = weather.locationName,
                style = TextStyle(
                    color = colorPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start
                )
            )

            // The condition is set larger and heavier (18 sp bold) than the name (16 sp medium),
            // making it the dominant text of the column.
            Text(
                text = weather.currentCondition,
                style = TextStyle(
                    color = colorPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
            )
        }
        // The weighted spacer takes all leftover width, pushing the temperature block to the far
        // end of the row.
        Spacer(modifier = GlanceModifier.defaultWeight())
        // At 48 sp the current temperature is the largest text in the widget, drawn in the primary
        // colour captured before the null check.
        Text(
            text = weather.currentTemp,
            style = TextStyle(
                color = colorPrimary,
                fontSize = 48.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(GlanceModifier.width(8.dp))
        // These two texts read GlanceTheme.colors directly rather than the values captured at the
        // top. Within one composition both give the same colours.
        Column {
            // Entry 0 is read as today's high and low; an empty daily list leaves them empty.
            Text(
                text = weather.daily.firstOrNull()?.tempMax.orEmpty(),
                style = TextStyle(
                    color = GlanceTheme.colors.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // The low uses the variant color so it reads as secondary to the high above it.
            Text(
                text = weather.daily.firstOrNull()?.tempMin.orEmpty(),
                style = TextStyle(
                    color = GlanceTheme.colors.onSurfaceVariant,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}
