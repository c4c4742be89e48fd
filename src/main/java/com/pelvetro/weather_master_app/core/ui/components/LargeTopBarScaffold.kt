/*
 * Wraps Material's Scaffold around a LargeFlexibleTopAppBar that collapses as the body scrolls.
 * The many parameters reduce to one navigation slot, one actions slot and one body. Each alias
 * defaults to the one before it, so the last one in a chain is what gets read, and an explicitly
 * passed alias overrides the ones before it. The body and an optional floating toolbar share a
 * full-size Box, with the toolbar pinned to the bottom centre.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LargeFlexibleTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextOverflow

/**
 * A screen with a large collapsing top bar: title, a navigation button, actions at the end, and
 * an optional floating toolbar at the bottom. The body gets the scaffold's inner padding. The
 * screens name the slots in several ways; each alias fills the same slot.
 */
@Composable
fun LargeTopBarScaffold(
    title: String = "",
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    floatingToolbar: (@Composable () -> Unit)? = null,
    topBarTitle: String = title,
    navIcon: (@Composable () -> Unit)? = navigationIcon,
    nav: (@Composable () -> Unit)? = navIcon,
    onBack: (@Composable () -> Unit)? = nav,
    prevPage: (@Composable () -> Unit)? = onBack,
    action: (@Composable RowScope.() -> Unit)? = actions,
    trailingContent: (@Composable RowScope.() -> Unit)? = action,
    rightActionComposable: (@Composable RowScope.() -> Unit)? = trailingContent,
    topBarActions: (@Composable RowScope.() -> Unit)? = rightActionComposable,
    bodyContent: (@Composable (PaddingValues) -> Unit)? = null,
    pageContent: (@Composable (PaddingValues) -> Unit)? = bodyContent,
    content: @Composable (PaddingValues) -> Unit = { pageContent?.invoke(it) },
) {
    // A screen passing its back button through topBarActions (and no other navigation) keeps it at
    // the start.
    val navigation: (@Composable () -> Unit)? = prevPage
        ?: if (rightActionComposable == null && topBarActions != null) { { Row { topBarActions() } } } else null
    // When the navigation slot was filled from topBarActions, those same actions are not shown
    // again at the end; e.g. passing only topBarActions gives a start-side button and an empty
    // actions row.
    val endActions = if (prevPage == null && navigation != null) null else topBarActions
    // With exitUntilCollapsed, scrolling the body up collapses the bar to its small size, and it
    // expands again only when the content is scrolled back to the top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The nested-scroll connection on the scaffold lets the body's scroll events drive the bar's
    // collapse. The bar's container and scrolled colours are both surfaceContainer, so the bar
    // does not change colour as it collapses.
    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        topBar = {
            LargeFlexibleTopAppBar(
                title = { Text(topBarTitle, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = { navigation?.invoke() },
                actions = { endActions?.invoke(this) },
                scrollBehavior = scrollBehavior,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainer,
                    scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer
                )
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize()) {
            // The body gets the scaffold padding and is drawn first, so the floating toolbar,
            // drawn after it in the same Box, sits on top of it.
            content(padding)
            if (floatingToolbar != null) {
                Box(Modifier.align(Alignment.BottomCenter)) { floatingToolbar() }
            }
        }
    }
}
