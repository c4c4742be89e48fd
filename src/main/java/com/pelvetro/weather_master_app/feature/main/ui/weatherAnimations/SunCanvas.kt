/*
 * Draws an animated sunny sky on a Compose canvas: a pulsing glow around a fixed sun point, three
 * light rays, soft flare spots and, in the froggy layout, two drifting cloud images. One infinite
 * transition drives the glow alpha and a 0..1 drift value shared by both clouds. Three Animatables
 * each run their own endless flicker loop in a coroutine, and their values become the alpha of the
 * flares and rays. The canvas reads these animated values, so each change redraws it. showClouds
 * only hides the two white flare shapes, while isFroggyLayout shrinks the sizes and turns on the
 * clouds.
 */
package com.pelvetro.weather_master_app.feature.main.ui.weatherAnimations

import androidx.compose.animation.core.Animatable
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import kotlinx.coroutines.delay

/**
 * Radii, sizes and offsets below are raw pixel literals, so only the canvas height (290.dp)
 * follows screen density.
 */
@Composable
fun SunCanvas(
    showClouds: Boolean = false,
    isFroggyLayout: Boolean
) {

    // Both animations below use 5000 ms tweens with Reverse repeat, so each goes up and back down
    // over a full 10 s cycle.
    val infiniteTransition = rememberInfiniteTransition()
    val glowAlpha by infiniteTransition.animateFloat(
        initialValue = 0.2f,
        targetValue = 0.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(5000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // The State is kept whole and its value is read during composition at the drift calculation,
    // so the composable recomposes on every frame of the drift.
    val animatedPos = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(5000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // All three start at alpha 0, so nothing flickers until each loop's first fade-in, and
    // remember keeps the same instances across recompositions.
    val fadingIcons = remember { List(3) { Animatable(0f) } }

    // Both bitmaps are loaded on every composition, but they are drawn only in the froggy layout.
    val cloudyBitmap1 = ImageBitmap.imageResource(R.drawable.animation_cloudy_1)


    val cloudyBitmap0 = ImageBitmap.imageResource(R.drawable.animation_cloudy_3)


    val maxTravel = 80f          // how far the clouds drift
    // horizontal drift of the two clouds
    val offsetX = animatedPos.value * maxTravel
    // The second cloud drifts the opposite way: at position 0.5, offsetX is 40 and cloudShiftX is
    // -90, so its shift runs from -50 to -130.
    val cloudShiftX = -(offsetX + 50f)








    // Each index gets one coroutine that stays alive while SunCanvas is in composition; leaving
    // composition cancels it, which is the only way the while(true) ends.
    fadingIcons.forEachIndexed { i, anim ->
        LaunchedEffect(key1 = i) {

            // --- staggered start ---
            delay((0..2000).random().toLong())

            // One cycle peaks at alpha 0.2, dims to 0.1, rises again, then fades to 0; with the
            // random waits it lasts between 13300 ms and 17700 ms.
            while (true) {

                // fade in (smooth)
                anim.animateTo(
                    targetValue = 0.2f,
                    animationSpec = tween(1500, easing = LinearEasing)
                )

                // hold time
                delay((2000..3000).random().toLong())

                // dim
                anim.animateTo(
                    targetValue = 0.1f,
                    animationSpec = tween(1500, easing = LinearEasing)
                )

                delay((800..1200).random().toLong())

                anim.animateTo(
                    targetValue = 0.2f,
                    animationSpec = tween(1500, easing = LinearEasing)
                )

                delay((1000..3000).random().toLong())

                anim.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(2000, easing = LinearEasing)
                )

                // cooldown before next flash
                delay((3000..4000).random().toLong())
            }
        }
    }

    // sunPos example: on a 1080 × 870 px canvas the sun sits at (900, about 280.6).
    Canvas(modifier = Modifier.fillMaxWidth().height(290.dp)) {
        val sunPos =
            Offset(size.width / 1.2f, size.height / 3.1f) // define sun position once
        // The gradient radius matches the circle radius, so the glow reaches full transparency
        // exactly at the circle's edge.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(
                    Color(0xFFFDB813).copy(alpha = glowAlpha),
                    Color.Transparent
                ),
                center = sunPos,
                radius = if (isFroggyLayout) 200f else 400f
            ),
            radius = if (isFroggyLayout) 200f else 400f,
            center = sunPos
        )



        // The gradient centre (w/1.2, h/1.7) differs from the circle centre (w/1.3, h/1.8), so the
        // brightest spot sits off the middle of the drawn disc.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(
                    Color.Yellow.copy(alpha = fadingIcons[2].value),
                    Color.Transparent
                ),
                center = Offset(size.width / 1.2f, size.height / 1.7f),
                radius = if (isFroggyLayout) 70f else 200f
            ),
            radius = if (isFroggyLayout) 70f else 200f,
            center = Offset(size.width / 1.3f, size.height / 1.8f)
        )

        // When showClouds is true, this circle and the rounded square are skipped, but the rays
        // still use all three flicker values.
        if (!showClouds) {

            drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color.White.copy(alpha = fadingIcons[0].value),  // inner
                        Color.Transparent                                 // outer
                    ),
                    radius = 70f,
                    center = Offset(size.width / 2.24f, size.height / 1.35f)
                ), radius = 70f,
                center = Offset(size.width / 2.5f, size.height / 1.5f)
            )


            // rotate without a pivot turns around the canvas centre, not around the sun.
            rotate(degrees = 20f) {
                // Medium blurry square
                drawRoundRect(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color.White.copy(alpha = fadingIcons[1].value),  // inner
                            Color.Transparent                                 // outer
                        ),
                        radius = 50f,
                        center = Offset(
                            size.width / 1.64f,
                            size.height / 2f
                        )
                    ),
                    topLeft = Offset(
                        size.width / 1.8f,
                        size.height / 3.0f
                    ),
                    size = Size(50f, 50f),
                    cornerRadius = CornerRadius(if (isFroggyLayout) 20f else 50f)
                )
            }
        }

        // light rays
        rotate(40f, sunPos) {
            // Dividing sunPos scales both coordinates toward the origin, e.g. (900, 280.6) / 1.04
            // ≈ (865.4, 269.8). The gradient's startY and endY are in absolute coordinates of the
            // rotated space, not relative to the rect's top.
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.White.copy(alpha = fadingIcons[0].value),
                        Color.Transparent
                    ),
                    startY = 300f,
                    endY = if (isFroggyLayout) 600f else 1000f
                ),
                topLeft = sunPos / 1.04f,
                size = Size(if (isFroggyLayout) 20f else 40f, if (isFroggyLayout) 500f else 1000f)

            )
        }


        // This ray starts exactly at the sun and uses a different flicker than its neighbours, so
        // the rays pulse out of phase.
        rotate(10f, sunPos) {
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.White.copy(alpha = fadingIcons[1].value),
                        Color.Transparent
                    ),
                    startY = 300f,
                    endY = if (isFroggyLayout) 600f else 1000f
                ),
                topLeft = sunPos,
                size = Size(20f, if (isFroggyLayout) 500f else 1000f)
            )
        }


        // The 1.07 divisor offsets this ray a little further from the sun than the 1.04 one.
        rotate(70f, sunPos) {
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.White.copy(alpha = fadingIcons[2].value),
                        Color.Transparent
                    ),
                    startY = 300f,
                    endY = if (isFroggyLayout) 600f else 1000f
                ),
                topLeft = sunPos / 1.07f,
                size = Size(30f, if (isFroggyLayout) 500f else 1000f)
            )
        }

        // Only this layout draws clouds, whatever showClouds is.
        if (isFroggyLayout) {

            // The image is drawn at the origin, so scaling by 0.5 about the canvas centre pulls it
            // toward the middle before the 0–80 px drift is applied.
            translate(left = offsetX) {
                scale(
                    scale = 0.5f,
                    pivot = center
                ) {
                    drawImage(
                        image = cloudyBitmap1,
                        srcOffset = IntOffset.Zero,
                        srcSize = IntSize(cloudyBitmap1.width, cloudyBitmap1.height),
                        alpha = 0.8f
                    )
                }
            }

            // With a 600 px wide bitmap, the extra shift is -100 px horizontally, on top of the
            // -50 to -130 drift, and the cloud is pushed down by 40% of its height.
            translate(
                cloudShiftX + -(cloudyBitmap0.width / 6f),
                cloudyBitmap0.height / 2.5f
            ) {
                // This cloud is drawn at full alpha, while the first one uses 0.8.
                scale(0.4f, pivot = center) {
                    drawImage(
                        image = cloudyBitmap0,
                        srcOffset = IntOffset.Zero,
                        srcSize = IntSize(cloudyBitmap0.width, cloudyBitmap0.height)
                    )
                }
            }
        }
    }
}
