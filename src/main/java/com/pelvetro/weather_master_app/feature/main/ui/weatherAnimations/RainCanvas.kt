/*
 * Animates rain as short slanted white lines on a fixed-height canvas, 290 dp in the froggy layout
 * and 420 dp otherwise. One infinite transition drives two linear 0-to-1 clocks. A 1.2 s fall
 * cycle moves every drop, and a 6 s cycle is used only for the thunder flash. Drop places and
 * speeds come from rememberDrops and stay fixed, so only the two clocks change from frame to
 * frame.
 */
package com.pelvetro.weather_master_app.feature.main.ui.weatherAnimations

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * Falling rain streaks; dropCount streaks at random places and speeds, and with isThunder a
 * white flash now and then. The froggy layout keeps the rain to the top band.
 */
@Composable
fun RainCanvas(isThunder: Boolean, dropCount: Int, isFroggyLayout: Boolean) {
    // x and y are fractions of the canvas; speed is the share of the height fallen per cycle.
    val drops = rememberDrops(dropCount, 8..14)
    val transition = rememberInfiniteTransition()
    val fall by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart)
    )
    val flash by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(6000, easing = LinearEasing), RepeatMode.Restart)
    )

    // The flash starts at alpha 0.4 once flash passes 0.9 and fades to 0 at 1.0, so it lasts about
    // 600 ms of the 6 s cycle.
    Canvas(modifier = Modifier.fillMaxWidth().height(if (isFroggyLayout) 290.dp else 420.dp)) {
        // A short flash near the end of each 6 s cycle.
        if (isThunder && flash > 0.9f) drawRect(Color.White.copy(alpha = (1f - flash) * 4f))
        val length = 18.dp.toPx()
        // Each drop's fraction wraps with % 1. A drop at y 0.9 with speed 0.4, at fall 0.5, sits
        // at 1.1 % 1 = 0.1, back near the top.
        drops.forEach { drop ->
            val y = ((drop.y.value + fall * drop.speed.value) % 1f) * size.height
            val x = drop.x * size.width
            // Each streak runs 18 dp down and 3.6 dp to the left from its head, so a head near the
            // bottom edge draws past it.
            drawLine(
                color = Color.White.copy(alpha = 0.45f),
                start = Offset(x, y),
                end = Offset(x - length * 0.2f, y + length),
                strokeWidth = 1.5.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}
