/*
 * Suspends until the given drawer's close animation finishes.
 */
package com.pelvetro.weather_master_app.feature.main

import androidx.compose.material3.DrawerState

internal suspend fun closeDrawer(drawerState: DrawerState) = drawerState.close()
