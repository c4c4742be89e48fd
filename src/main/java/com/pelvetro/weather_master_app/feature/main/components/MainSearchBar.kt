/*
 * Draws the main screen's top bar: a round surface with a menu button, the active location's name,
 * an edit button and a settings button. The froggy flag switches between two looks. One is a
 * tinted, shadowed, clickable pill kept off the screen edges. The other is a flat, transparent bar
 * that follows the given padding. The menu button, or the whole pill in the froggy look, opens the
 * drawer. Edit is left to the caller, and settings navigates by route.
 */
package com.pelvetro.weather_master_app.feature.main.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.components.Tooltip
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.ui.theme.isThemeDark
import com.pelvetro.weather_master_app.core.utils.weather.location.getFullLocationName

import kotlinx.coroutines.launch

@Composable
fun MainSearchBar(
    isFroggyLayout: Boolean = true,
    paddingValues: PaddingValues,
    navController: NavController,
    drawerState: DrawerState,
    activeLocation: Location?,
    onEditLocation: () -> Unit,
    layoutDirection: LayoutDirection,
) {
    val coroutineScope = rememberCoroutineScope()
    // DrawerState.open suspends, so it runs in a scope tied to this composable and is cancelled if
    // the bar leaves composition.
    val onOpenDrawer = { coroutineScope.launch { drawerState.open() } }

    // Start and end are resolved against layoutDirection, so in right-to-left layouts the insets
    // swap sides.
    val rawStartPadding = paddingValues.calculateStartPadding(layoutDirection)
    val rawEndPadding   = paddingValues.calculateEndPadding(layoutDirection)

    // The extra 8.dp leaves a gap between the top inset and the bar.
    val topSearchBarPadding = paddingValues.calculateTopPadding() + 8.dp

    // In the froggy layout the bar keeps at least 16.dp from the screen edges
    val startPadding = if (isFroggyLayout)
        // takeIf gives null unless the inset is over 16.dp. So an inset of 0.dp becomes 16.dp,
        // while 24.dp stays 24.dp.
        rawStartPadding.takeIf { it > 16.dp } ?: 16.dp
    else rawStartPadding

    val endPadding = if (isFroggyLayout)
        rawEndPadding.takeIf { it > 16.dp } ?: 16.dp
    else rawEndPadding


    // The flat layout draws no container, so only its icons and text show.
    val container = if (isFroggyLayout) getSearchBarColor(
        isThemeDark()
    ) else
        Color.Transparent


    // Padding comes before clickable in the modifier chain, so the outer margin does not respond
    // to taps. In the flat layout, clickable is disabled and only the menu button opens the
    // drawer.
    Surface(
        modifier = Modifier.padding(start = startPadding, top = topSearchBarPadding, end = endPadding)
            .clickable(enabled = isFroggyLayout, onClick = { onOpenDrawer() }),
        shape = CircleShape,
        color = container,
        shadowElevation = (if (isFroggyLayout) ShadowElevation.level1 else 0.dp)
    ) {
        // Fixed at 56.dp tall. The 4.dp inner padding keeps the icon buttons off the rounded ends.
        Row(
            modifier = Modifier.height(56.dp).fillMaxWidth().padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Tooltip("Show menu", preferredPosition = TooltipAnchorPosition.Below) {
                IconButton(onClick = { onOpenDrawer() }) {
                    Symbol(
                        R.drawable.menu_24px, color =
                            if (isFroggyLayout) MaterialTheme.colorScheme.onSurfaceVariant else
                                MaterialTheme.colorScheme.onSurface,
                    )
                }
            }
            Gap(width = 4.dp)
            // Weight 1f gives the name all width left after the buttons and gaps, pushing edit and
            // settings to the end. Long names are cut to one line with an ellipsis.
            Text(
                getFullLocationName(activeLocation), modifier = Modifier.weight(1f), color = if (isFroggyLayout) MaterialTheme.colorScheme.onSurfaceVariant else
                    MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge, overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Gap(width = 4.dp)
            Tooltip("Edit location", preferredPosition = TooltipAnchorPosition.Below) {
                // The bar does not handle location editing itself; it only passes the tap to the
                // caller.
                IconButton(onClick = onEditLocation) {
                    Symbol(
                        R.drawable.edit_24px, color = if (isFroggyLayout) MaterialTheme.colorScheme.onSurfaceVariant else
                            MaterialTheme.colorScheme.onSurface
                    )
                }
            }
            Tooltip("Settings", preferredPosition = TooltipAnchorPosition.Below) {
                // Navigates by the string route "settings", so the nav graph must hold a
                // destination under that exact route.
                IconButton(onClick = { navController.navigate("settings") }) {
                    Symbol(
                        R.drawable.settings_24px, color = if (isFroggyLayout) MaterialTheme.colorScheme.onSurfaceVariant else
                            MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }
}

@Composable
private fun getSearchBarColor(isDark: Boolean): Color {
    // Light themes use a higher alpha (0.6 against 0.4), so the bar stays readable over bright
    // content.
    return if (isDark) MaterialTheme.colorScheme.surface.copy(alpha = 0.4f) else
        MaterialTheme.colorScheme.surfaceContainerLowest.copy(alpha = 0.6f)
}
