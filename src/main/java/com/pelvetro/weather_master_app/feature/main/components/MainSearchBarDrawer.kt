package com.pelvetro.weather_master_app.feature.main.components

import androidx.compose.material3.DrawerState

// Opens the drawer when it is closed, otherwise closes it.
suspend fun toggleDrawer(drawerState: DrawerState) {
    // open() and close() suspend until the drawer settles, so callers need a coroutine.
    if (drawerState.isClosed) {
        drawerState.open()
    } else {
        drawerState.close()
    }
}
