/*
 * Fills the full width and a fraction of the available height with a Box and centres Material's
 * LoadingIndicator in it.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LoadingIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A loading indicator centred in the given share of the parent's height. */
@Composable
fun LoadingScreenPlaceholder(fraction: Float = 1f) {
    // fraction scales the parent's max height: 0.5f takes half, 1f all of it.
    Box(Modifier.fillMaxWidth().fillMaxHeight(fraction), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}
