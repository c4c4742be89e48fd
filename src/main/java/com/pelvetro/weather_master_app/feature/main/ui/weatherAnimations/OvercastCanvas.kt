/*
 * Draws an overcast sky as five cloud bitmaps that sway sideways on a fixed-height canvas. One
 * infinite transition gives a value t that runs linearly from 0 to 1 and then back, so each cloud
 * moves back and forth instead of looping. Each cloud's horizontal offset is a linear function of
 * t. Every draw nests a scale inside a translate, so the offsets are in canvas pixels and are not
 * scaled. Later draws paint over earlier ones.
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
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.R

@Composable
fun OvercastCanvas() {
    val cloudy1 = ImageBitmap.imageResource(id = R.drawable.animation_cloudy_1)
    val cloudy2 = ImageBitmap.imageResource(id = R.drawable.animation_cloudy_2)
    val cloudy9 = ImageBitmap.imageResource(id = R.drawable.animation_cloudy_9)
    val cloudy6 = ImageBitmap.imageResource(id = R.drawable.animation_cloudy_6)
    val cloudy8 = ImageBitmap.imageResource(id = R.drawable.animation_cloudy_8)


    val transition = rememberInfiniteTransition()
    // With RepeatMode.Reverse a full cycle takes ten seconds: t climbs to 1 over 5000 ms, then
    // falls back to 0 over the next 5000 ms.
    val t by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(5000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )


    val cloud1X = 80f * t
    // The negative slope makes cloudy2 drift left while cloudy1 drifts right: it sits at -50 px
    // when t = 0 and at -130 px when t = 1.
    val cloud2X = -50f - 80f * t

    val cloud3X = -30f - 40f * t
    val cloud4X = 100f + 40f * t

    // This is the widest sway and is used for cloudy8: it covers 100 px, from 100 at t = 0 to 200
    // at t = 1.
    val cloud5X = 100f + 100f * t


    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(290.dp)
    ) {


        withTransform({
            translate(cloud1X, -60f)
        }
        ) {
            withTransform({
                // By default the scale pivots on the canvas center, so a bitmap drawn at the
                // origin lands at half size, halfway between the translated origin and the center.
                scale(0.5f, 0.5f)
            }) {
                drawImage(
                    image = cloudy1,
                    srcOffset = IntOffset.Zero,
                    srcSize = IntSize(cloudy1.width, cloudy1.height),
                    alpha = 0.8f
                )
            }
        }



        withTransform({
            // The offset adds a fraction of the bitmap's width, so where the cloud rests depends
            // on the drawable's pixel size as well as on t.
            translate(
                left = cloud4X + cloudy6.width / 6f,
                top = 90f
            )
        }) {
            withTransform({
                scale(0.5f, 0.5f)
            }) {
                drawImage(
                    image = cloudy6,
                    srcOffset = IntOffset.Zero,
                    srcSize = IntSize(cloudy6.width, cloudy6.height),
                    alpha = 0.5f
                )
            }
        }

        withTransform({
            translate(
                left = cloud2X + -(cloudy2.width / 6f),
                top = cloudy2.height / 1.8f
            )
        }) {
            withTransform({
                scale(0.4f, 0.4f)
            }) {
                drawImage(
                    image = cloudy2,
                    srcOffset = IntOffset.Zero,
                    srcSize = IntSize(cloudy2.width, cloudy2.height)
                )
            }
        }


        withTransform({
            translate(
                left = cloud3X + -(cloudy9.width / 3f), top = -60f
            )
        }) {
            withTransform({
                scale(0.4f, 0.4f)
            }) {
                drawImage(
                    image = cloudy9,
                    srcOffset = IntOffset.Zero,
                    srcSize = IntSize(cloudy9.width, cloudy9.height),
                    alpha = 0.6f
                )
            }
        }

        // Drawn last, so cloudy8 covers any cloud it overlaps.
        withTransform({
            translate(
                left = cloud5X + cloudy8.width / 6f,
                top = cloudy8.height / 1.3f
            )
        }) {
            withTransform({
                scale(0.5f, 0.5f)
            }) {
                drawImage(
                    image = cloudy8,
                    srcOffset = IntOffset.Zero,
                    srcSize = IntSize(cloudy8.width, cloudy8.height),
                    alpha = 0.5f
                )
            }
        }
    }
}
