/*
 * Draws an animated night sky on a full-width, 290dp canvas. A fixed set of stars is scattered at
 * random normalized positions and each one twinkles on its own offset of one shared 3-second
 * cycle. When clouds are enabled, two cloud bitmaps are drawn over the stars and drift sideways,
 * driven by a second value on the same infinite transition.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.R

import kotlin.math.sin

@Composable
fun StarsCanvas(
    starCount: Int = 200,
    showClouds: Boolean = false
) {
    // The stars are generated only once, inside remember, so they keep their positions across
    // recompositions. Positions use a 0..1000 grid and are scaled to the canvas size when drawn.
    // The radius runs from 0.3 to 0.9 px. The alpha runs from 0.5 to 2.5, so brighter stars stay
    // fully opaque for part of each twinkle.
    val stars: MutableList<Star> = remember {
        MutableList(starCount) {
            Star(
                x = (0..1000).random(),
                y = (0..1000).random(),
                radius = (3..9).random() / 10f,
                alpha = (5..25).random() / 10f,
                phase = (0..1000).random() / 1000f
            )
        }
    }

    val transition = rememberInfiniteTransition()
    // Climbs from 0 to 1 every 3 seconds and then jumps back to 0; the sine below turns it into
    // one full twinkle cycle.
    val basePhase by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(3000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    val cloudBitmap1 = ImageBitmap.imageResource(R.drawable.animation_cloudy_1)
    val cloudBitmap3 = ImageBitmap.imageResource(R.drawable.animation_cloudy_3)
    // Despite its name, this value never sets the clouds' opacity; it only moves them, swinging
    // from 0 to 1 and back over 5 seconds each way.
    val cloudAlpha by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(5000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The first cloud shifts right by 0 to 80 px, while the second one's offset runs from -50 to
    // -130 px, so the two clouds drift in opposite directions.
    val cloudOffsetX = cloudAlpha * 80f - 0f
    val cloudOffsetY = -(cloudAlpha * 80f + 50f)

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(290.dp)
    ) {
        stars.forEach { star ->
            val twinkle = 0.5f + 0.5f * sin((basePhase + star.phase) * 2f * Math.PI).toFloat()
            // The product can exceed 1; for example, an alpha of 2.0 times a twinkle of 0.8 is
            // 1.6, which is clamped to 1.
            val twinkledAlpha = (star.alpha * twinkle).coerceIn(0f, 1f)
            val animatedColor = Color.White.copy(alpha = twinkledAlpha)
            val animatedX = (star.x / 1000f) * size.width
            val animatedY = (star.y / 1000f) * size.height
            drawCircle(
                color = animatedColor,
                radius = star.radius,
                center = Offset(animatedX, animatedY)
            )


        }
        if (showClouds) {
            translate(cloudOffsetX, -40f - 20f) {
                withTransform({
                    // The scale pivots on the canvas center, so the bitmap, drawn from the
                    // top-left corner, is pulled in toward the center as it shrinks.
                    scale(0.5f, 0.5f, pivot = center)
                }) {
                    drawImage(
                        image = cloudBitmap3,
                        srcOffset = IntOffset.Zero,
                        srcSize = IntSize(cloudBitmap3.width, cloudBitmap3.height),
                        alpha = 0.8f
                    )
                }
            }

            // This cloud is offset further left by a sixth of its bitmap's width and moved down by
            // a quarter of its bitmap's height.
            translate(cloudOffsetY - cloudBitmap1.width / 6f, cloudBitmap1.height / 4f) {
                withTransform({
                    scale(0.4f, 0.4f, pivot = center)

                }) {
                    drawImage(
                        image = cloudBitmap1,
                        srcOffset = IntOffset.Zero,
                        srcSize = IntSize(cloudBitmap1.width, cloudBitmap1.height)
                    )
                }
            }

        }
    }
}
