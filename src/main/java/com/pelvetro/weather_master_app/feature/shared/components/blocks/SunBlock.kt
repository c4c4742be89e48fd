/*
 * Draws a square, clickable card that shows one day's sunrise and sunset, with a marker that
 * follows the sun along an arc. It first gates on isWeatherDailyDomainSafe, then picks the day by
 * dailyIndex. It turns the current time in the location's timezone into a daylight fraction, which
 * a Canvas maps onto a cubic curve to place the marker bitmap. A static arc image sits underneath,
 * Header sits at the top, and a translucent bottom panel holds two RiseSetTimeRow lines whose
 * times follow the user's 12/24-hour preference.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.imageResource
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

import kotlin.ranges.coerceIn

/**
 * Emits nothing when the safety check fails; otherwise it renders the card for
 * weather.daily[dailyIndex], and clicking anywhere on the card invokes onClickBlock.
 */
@Composable
fun SunBlock(
    weather: Weather,
    dailyIndex: Int,
    prefs: AppPrefsState,
    onClickBlock: () -> Unit
) {
    if (!isWeatherDailyDomainSafe(weather)) return

    val daily = weather.daily[dailyIndex]
    // Read once and captured by formatTime below, so both time rows use the same format.
    val is24HrTimeFormat = prefs.is24HrTimeFormat()

    Surface(
        onClick = onClickBlock,
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = ShadowElevation.level2,
    ) {

        // aspectRatio(1f) keeps the card square, so every fractional coordinate used on the Canvas
        // scales uniformly with the card's size.
        Box(
            Modifier
                .fillMaxSize()
                .aspectRatio(1f)
        ) {

            // BG arc (static) — aligned bottom
            Image(
                painter = painterResource(R.drawable.sun_moon_arc_block),
                contentDescription = "",
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.BottomCenter),
                alignment = Alignment.BottomCenter,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.tertiaryContainer)
            )

            val currentTimeMillis = getCurrentTimeFor(weather.location.timezone)
            // Both sunrise and sunset must be non-null here; the !! operator throws
            // NullPointerException otherwise.
            val sunRiseMillis = daily.sunrise!!
            val sunSetMillis = daily.sunset!!
            // Fraction of daylight elapsed; outside daylight the marker sits at the end of the arc
            val progress = if (currentTimeMillis <= sunSetMillis && currentTimeMillis >= sunRiseMillis) {
                // Example: sunrise 06:00, sunset 18:00, now 12:00 gives elapsed 6 h over total 12
                // h, so progress is 0.5 and the marker sits at the curve's midpoint by length.
                val total = sunSetMillis - sunRiseMillis
                val elapsed = currentTimeMillis - sunRiseMillis
                (elapsed.toFloat() / total.toFloat()).coerceIn(0f, 1f)
            } else 1f

            val bubble = ImageBitmap.imageResource(R.drawable.sun_rise_set_icon)
            val bubbleW: Int
            val bubbleH: Int
            // The bitmap is always drawn at 58 by 58 pixels, whatever its natural size, because
            // dstSize below scales the whole source into that box.
            run {
                val size = 58
                bubbleW = size; bubbleH = size
            }


            // Only the card for index 0 shows the marker; for other days the Canvas still runs but
            // is fully transparent.
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(if (dailyIndex != 0) 0f else 1f)
            ) {
                val w = size.width
                val h = size.height

                // On a 300 by 300 canvas the curve runs from (0, 206.9) through controls (114,
                // 150) and (114, 20) to (294, 214.3). It rises toward the top-left and ends near
                // the right edge at almost its starting height.
                val path = Path().apply {
                    moveTo(0f, h / 1.45f)
                    val cx1 = w * 0.38f;
                    val cy1 = h / 2f
                    val cx2 = w * 0.38f;
                    val cy2 = h / 15f
                    cubicTo(cx1, cy1, cx2, cy2, w * 0.98f, h / 1.4f)
                }

                // Painted with a transparent colour, so nothing visible appears; the path matters
                // only for measuring the marker position.
                drawPath(path, color = androidx.compose.ui.graphics.Color.Transparent)

                val pm = PathMeasure().apply { setPath(path, false) }
                // apply returns its receiver, so pathForPos is the same PathMeasure as pm, and the
                // second setPath call sets the same path again.
                val pathForPos = pm.apply { setPath(path, false) }
                // The distance is taken along the curve's length, so equal time steps move the
                // marker by equal arc lengths rather than equal horizontal steps.
                val pos = pathForPos.getPosition(pm.length * progress)

                // Subtracting half the bubble size from the curve point centres the bitmap on it;
                // toInt truncates the offset to whole pixels.
                drawImage(
                    image = bubble,
                    srcOffset = IntOffset.Zero,
                    srcSize = IntSize(bubble.width, bubble.height),
                    dstOffset = IntOffset(
                        (pos.x - bubbleW / 2f).toInt(),
                        (pos.y - bubbleH / 2f).toInt()
                    ),
                    dstSize = IntSize(bubbleW, bubbleH)
                )
            }


            Box(modifier = Modifier.align(Alignment.TopStart)) {
                Header()
            }


            // Both branches format in the location's timezone, not the device's, so the times
            // agree with the progress calculation above.
            fun formatTime(millis: Long): String {
                return if (is24HrTimeFormat) {
                    to24HourTimeString(millis, weather.location.timezone)
                } else {
                    to12HourTimeString(millis, weather.location.timezone, "hh:mm a")
                }
            }

            // The panel covers the bottom 40% of the card at half opacity, so the arc image behind
            // it stays faintly visible.
            Surface(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxHeight(0.4f)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.5f)
            ) {
                Box(Modifier.fillMaxSize()) {
                    HorizontalDivider(
                        modifier = Modifier.align(Alignment.TopCenter)
                    )

                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Sunrise goes first with an upward arrow and sunset second with a
                        // downward arrow; the Column stacks them top to bottom.
                        RiseSetTimeRow(
                            formatTime(daily.sunrise!!),
                            R.drawable.arrow_upward_24px
                        )

                        RiseSetTimeRow(
                            formatTime(daily.sunset!!),
                            R.drawable.arrow_downward_24px
                        )
                    }
                }
            }


        }
    }


}

/**
 * Shows one formatted time beside an 18 dp icon, given as a drawable resource id, separated by a 5
 * dp gap.
 */
@Composable
private fun RiseSetTimeRow(value: String, icon: Int) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {

        Symbol(
            icon,
            tint = MaterialTheme.colorScheme.onSurface,
            size = 18.dp
        )

        Gap(horizontal = 5.dp)

        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge
        )

    }
}


/**
 * Card title row: a sun icon and the localized label at 90% opacity, with the label kept to a
 * single line and ellipsized when it is too long.
 */
@Composable
private fun Header() {
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 16.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally)
    ) {
        Symbol(
            R.drawable.sunny_24px,
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f)
        )

        Text(
            text = stringResource(R.string.weather_sun),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            fontWeight = FontWeight.Bold
        )

    }
}
