/*
 * Draws a square, clickable moon card for one forecast day, with a tinted arc image, a moon icon
 * placed along a curve, a title, and a translucent bottom panel showing moonrise and moonset.
 * MoonBlock reads that day's times from weather.daily and measures the current time against them
 * in the location's time zone. It turns the result into a 0 to 1 progress value, which a
 * remembered drawing lambda uses when the Canvas invokes it. Two private helpers build the title
 * row and the two time rows, and the times follow the 24-hour preference in prefs.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.prefs.AppPrefsState
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.core.utils.weather.cache.isWeatherDailyDomainSafe

@Composable
fun MoonBlock(
    weather: Weather,
    dailyIndex: Int,
    prefs: AppPrefsState,
    onClickBlock: () -> Unit
) {
    // Nothing is emitted when isWeatherDailyDomainSafe rejects the weather, so weather.daily is
    // only indexed after this check passes.
    if (!isWeatherDailyDomainSafe(weather)) return

    // dailyIndex picks the forecast day; index 0 is the only one whose moon icon is made visible
    // further down.
    val daily = weather.daily[dailyIndex]

    val moonrise = daily.moonrise
    val moonset = daily.moonset

    // Read once per composition and used by both time strings below.
    val is24HrTimeFormat = prefs.is24HrTimeFormat()
    Surface(
        onClick = onClickBlock,
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = ShadowElevation.level2
    ) {
        Box(
            modifier = Modifier.fillMaxSize().aspectRatio(1f)
        ) {
            Image(
                painter = painterResource(R.drawable.sun_moon_arc_block),
                contentDescription = "",
                alignment = Alignment.BottomCenter,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.tertiaryContainer),
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.BottomCenter)
            )

            val timezone = weather.location.timezone

            // The current time is compared directly with moonrise and moonset, which must be
            // non-null because the !! below throws otherwise. For example, with rise 1000, set
            // 5000 and now 3000, progress is 0.5, and any now before rise clamps to 0. When set is
            // not after rise, progress is 1 if now is before set and 0 otherwise.
            val now = getCurrentTimeFor(timezone)

            // Fraction of the way between moonrise and moonset, clamped to the arc
            val progress = if (moonset!! > moonrise!!) {
                ((now - moonrise).toFloat() / (moonset - moonrise)).coerceIn(0f, 1f)
            } else if (now < moonset) 1f else 0f

            // Loaded as an ImageBitmap so drawImage can scale the whole source bitmap into a fixed
            // destination square.
            val icon = ImageBitmap.imageResource(R.drawable.moon_rise_set_icon)

            // The lambda is rebuilt only when progress or the bitmap changes, while size is read
            // at draw time, so the curve follows whatever size the Canvas gets.
            val arcPainter = remember(progress, icon) {
                { scope: DrawScope ->
                    with(scope) {
                        val w = size.width
                        val h = size.height

                        // The curve runs from the left edge at h/1.45 to 98% of the width at
                        // h/1.4, and both control points at 0.38w pull it upward into a hump. On a
                        // 300 by 300 canvas it starts near (0, 207) and ends near (294, 214).
                        val path = Path().apply {
                            moveTo(0f, h / 1.45f)
                            cubicTo(
                                w * 0.38f, h / 2f,
                                w * 0.38f, h / 15f,
                                w * 0.98f, h / 1.4f
                            )
                        }

                        drawPath(path, color = Color.Transparent)

                        val measure = PathMeasure().apply {
                            setPath(path, false)
                        }
                        measure.setPath(path, false)
                        // Progress is turned into a distance along the curve, so 0 lands on the
                        // start point and 1 on the end point.
                        val pos = measure.getPosition(progress * measure.length)

                        // Icon is drawn centered on the current point of the arc
                        val iconSize = 58
                        // The icon is 58 pixels regardless of screen density, and the integer half
                        // of 29 is subtracted from both coordinates so the curve point sits at the
                        // icon's centre.
                        val iconHalf = iconSize / 2
                        drawImage(
                            image = icon,
                            srcOffset = IntOffset.Zero,
                            srcSize = IntSize(icon.width, icon.height),
                            dstOffset = IntOffset((pos.x - iconHalf).toInt(), (pos.y - iconHalf).toInt()),
                            dstSize = IntSize(iconSize, iconSize)
                        )
                    }
                }
            }

            // Progress always comes from the current time, so the moon icon is drawn invisibly for
            // every day except index 0, while the Canvas still takes part in the layout.
            Canvas(
                modifier = Modifier.fillMaxSize().alpha(if (dailyIndex != 0) 0f else 1f)
            ) {
                arcPainter(this)
            }

            Box(modifier = Modifier.align(Alignment.TopStart)) {
                Header()
            }

            // The 12-hour branch passes the pattern "hh:mm a"; both branches format in the
            // location's time zone, not the device's.
            val moonriseTime = if (is24HrTimeFormat) {
                to24HourTimeString(moonrise, timezone)
            } else {
                to12HourTimeString(moonrise, timezone, "hh:mm a")
            }

            val moonsetTime = if (is24HrTimeFormat) {
                to24HourTimeString(moonset, timezone)
            } else {
                to12HourTimeString(moonset, timezone, "hh:mm a")
            }

            // This panel covers the bottom 40% of the square card and is half transparent, so the
            // arc image stays visible behind the times.
            Surface(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxHeight(0.4f)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.5f)
            ) {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    HorizontalDivider(
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                    ) {
                        // An up arrow marks the rise time and a down arrow marks the set time, and
                        // the two rows are stacked in that order.
                        RiseSetTimeRow(
                            time = moonriseTime,
                            icon = R.drawable.arrow_upward_24px
                        )

                        RiseSetTimeRow(
                            time = moonsetTime,
                            icon = R.drawable.arrow_downward_24px
                        )
                    }
                }
            }
        }

    }

}

/**
 * Shows an 18dp tinted symbol, a 5dp gap and the time label in one top-aligned row.
 */
@Composable
private fun RiseSetTimeRow(time: String, @DrawableRes icon: Int) {
    Row(
        verticalAlignment = Alignment.Top
    ) {
        Symbol(
            icon = icon,
            tint = MaterialTheme.colorScheme.onSurface,
            size = 18.dp
        )
        Gap(size = 5.dp)
        Text(
            text = time,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge
        )

    }
}


/**
 * Shows the bedtime symbol and the moon title string at 90% opacity, truncated to one line with an
 * ellipsis; MoonBlock places this row at the card's top-start corner.
 */
@Composable
private fun Header() {
    Row(
        modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Symbol(
            icon = R.drawable.bedtime_24px,
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f)
        )
        Text(
            text = stringResource(R.string.weather_moon),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
