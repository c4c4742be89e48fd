/*
 * Closes the drawer, then activates the chosen location in the weather view model.
 */
package com.pelvetro.weather_master_app.feature.main

import androidx.compose.material3.DrawerState
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.feature.shared.WeatherViewModel

internal suspend fun closeDrawerAndSetLocation(drawerState: DrawerState, weatherViewModel: WeatherViewModel, location: Location) {
    // Cancellation during the close animation skips setting the location.
    drawerState.close()
    weatherViewModel.setActiveLocation(location, true)
}
