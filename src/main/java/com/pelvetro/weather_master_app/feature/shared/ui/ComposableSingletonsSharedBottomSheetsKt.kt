/*
 * Holds one composable lambda that shows the changelog, passing hide through unchanged; as a val
 * in an object it is created once and reused.
 */
package com.pelvetro.weather_master_app.feature.shared.ui

import androidx.compose.runtime.Composable

import com.pelvetro.weather_master_app.feature.shared.components.ChangelogContent

object ComposableSingletonsSharedBottomSheetsKt {
    internal val changelogContent: @Composable (hide: () -> Unit) -> Unit = { hide ->
        ChangelogContent(hide)
    }
}
