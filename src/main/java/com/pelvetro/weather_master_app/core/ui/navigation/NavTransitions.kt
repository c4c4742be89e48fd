/*
 * Enter, exit and pop transitions for navigation, each a horizontal slide of a quarter of the
 * width combined with a fade, all lasting 300 ms.
 */
package com.pelvetro.weather_master_app.core.ui.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/** Screen transitions: a new screen slides in from the end, going back slides it out again. */
internal object NavTransitions {
    private const val DURATION = 300

    /**
     * The lambda gets the full width, so a width of 1080 px starts the new screen 270 px to the
     * right.
     */
    fun enter(): EnterTransition =
        slideInHorizontally(tween(DURATION)) { it / 4 } + fadeIn(tween(DURATION))

    /**
     * The old screen moves a quarter width to the left while fading out. popEnter brings it back
     * from there, and popExit sends the top screen off to the right.
     */
    fun exit(): ExitTransition =
        slideOutHorizontally(tween(DURATION)) { -it / 4 } + fadeOut(tween(DURATION))

    fun popEnter(): EnterTransition =
        slideInHorizontally(tween(DURATION)) { -it / 4 } + fadeIn(tween(DURATION))

    fun popExit(): ExitTransition =
        slideOutHorizontally(tween(DURATION)) { it / 4 } + fadeOut(tween(DURATION))
}
