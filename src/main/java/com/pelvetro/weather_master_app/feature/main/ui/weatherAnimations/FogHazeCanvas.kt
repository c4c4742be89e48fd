/*
 * Draws an animated fog layer from three radial gradients that one infinite transition moves
 * sideways. Two gray and white patches drift back and forth on reversing linear loops, and a
 * third, sharper patch sweeps across the window width and back. The Canvas reads the three
 * animated offsets on every frame to move the gradient centers. Alphas and the highlight color
 * change with the dark theme, and the whole layer is blurred by 30 dp.
 */
package com.pelvetro.weather_master_app.feature.main.ui.weatherAnimations

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.core.ui.theme.isThemeDark

@Composable
fun FogHazeCanvas(isFroggyLayout: Boolean) {
    val transition = rememberInfiniteTransition("")

    // Current window container width
    val screenWidth = LocalWindowInfo.current.containerSize.width.toFloat()

    val isDark = isThemeDark()

    // Goes from -200 to 200 px in 6 s, then back, so one full cycle takes 12 s.
    val fogOffset1 by transition.animateFloat(
        initialValue = -200f,
        targetValue = 200f,
        animationSpec = infiniteRepeatable(
            animation = tween(6000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), label = ""
    )

    // Uses a different range and an 8 s period, so the two fog patches drift out of phase.
    val fogOffset2 by transition.animateFloat(
        initialValue = 200f,
        targetValue = -150f,
        animationSpec = infiniteRepeatable(
            animation = tween(8000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), label = ""
    )


    // The duration grows with the window width: a width of 1080 gives 1680 / 20 × 1000 = 84000 ms
    // for the 2160 px sweep, about 26 px per second.
    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(
            durationMillis = ((screenWidth + 600) / 20f * 1000f).toInt(),
            easing = LinearEasing
        ),
        repeatMode = RepeatMode.Reverse
    )

    val starOffsetX by transition.animateFloat(
        initialValue = screenWidth,
        targetValue = -screenWidth,
        animationSpec = animationSpec,
        label = ""
    )

    Canvas(
        modifier = Modifier
            .then(
                run {
                    val base = Modifier.fillMaxWidth().blur(radius = 30.dp)
                    // A true flag gives a fixed 290 dp band; otherwise the canvas fills the
                    // available height.
                    if (!isFroggyLayout) base.fillMaxHeight() else base.height(290.dp)
                }
            )
    ) {
        // Centered on the bottom edge, 30% of the way across, then shifted by fogOffset1.
        val fogBrush1 = Brush.radialGradient(
            colors = listOf(Color.Gray.copy(alpha = if (isDark) 0.3f else 0.7f), Color.Transparent),
            center = Offset(x = size.width * 0.3f + fogOffset1, y = size.height),
            radius = size.width * 0.7f
        )
        val fogBrush2 = Brush.radialGradient(
            colors = listOf(
                Color.White.copy(alpha = if (isDark) 0.2f else 0.7f),
                Color.Transparent
            ),
            center = Offset(x = size.width * 0.7f + fogOffset2, y = size.height / 5f),
            radius = size.width * 0.8f
        )
        // The radius is a fixed 300 px, while the fog radii scale with the canvas width.
        val starBrush = Brush.radialGradient(
            colors = listOf((if (isDark) Color.Black else Color.White).copy(alpha = 1f), Color.Transparent),
            center = Offset(x = size.width * 0.7f + starOffsetX, y = size.height / 5f),
            radius = 300f
        )

        // Later rectangles paint over earlier ones, so the sweeping highlight sits on top of both
        // fog layers.
        drawRect(brush = fogBrush1, size = size)
        drawRect(brush = fogBrush2, size = size)
        drawRect(brush = starBrush, size = size)
    }
}
