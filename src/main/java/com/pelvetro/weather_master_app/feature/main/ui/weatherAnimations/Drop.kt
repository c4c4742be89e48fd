package com.pelvetro.weather_master_app.feature.main.ui.weatherAnimations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember

/**
 * The position and speed are MutableState so Compose redraws when they change; x is a plain Float.
 */
internal data class Drop(
    var x: Float,
    var y: MutableState<Float>,
    var speed: MutableState<Float>,
)

/**
 * count drops at random places (fractions of the canvas), each falling a random share of the
 * height per cycle: speeds in tenths.
 */
@Composable
internal fun rememberDrops(count: Int, speeds: IntRange): List<Drop> = remember(count) {
    List(count) {
        Drop(
            x = (0..1000).random() / 1000f,
            y = mutableFloatStateOf((0..1000).random() / 1000f),
            speed = mutableFloatStateOf(speeds.random() / 10f),
        )
    }
}
