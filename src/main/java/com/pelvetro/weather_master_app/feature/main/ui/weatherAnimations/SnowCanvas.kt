/*
 * Draws snowflakes as white circles that fall over a 6 s linear cycle and sway sideways, on a
 * canvas of 290 dp in the froggy layout or 420 dp otherwise. Positions and speeds come from
 * rememberDrops and stay fixed, so only the fall clock changes from frame to frame.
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
import androidx.compose.ui.unit.dp
import kotlin.math.sin

/** Slowly falling, swaying snowflakes; flakeCount of them. */
@Composable
fun SnowCanvas(flakeCount: Int = 30, isFroggyLayout: Boolean) {
    val flakes = rememberDrops(flakeCount, 3..7)
    val transition = rememberInfiniteTransition()
    val fall by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(6000, easing = LinearEasing), RepeatMode.Restart)
    )

    Canvas(modifier = Modifier.fillMaxWidth().height(if (isFroggyLayout) 290.dp else 420.dp)) {
        // Progress wraps into 0..1 as the rain does. The sine gives four side-to-side sways, each
        // up to 8 dp, per pass down the canvas. It is offset by x so the flakes do not swing in
        // step.
        flakes.forEach { flake ->
            val progress = (flake.y.value + fall * flake.speed.value) % 1f
            val sway = sin((progress * 4f + flake.x) * 2f * Math.PI).toFloat() * 8.dp.toPx()
            // Faster flakes are drawn larger: speed 0.5 gives a diameter of 1.5 + 1.5 = 3 dp,
            // which is a 1.5 dp radius.
            drawCircle(
                color = Color.White.copy(alpha = 0.8f),
                radius = (1.5f + flake.speed.value * 3f).dp.toPx() / 2f,
                center = Offset(flake.x * size.width + sway, progress * size.height)
            )
        }
    }
}
