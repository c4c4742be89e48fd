// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.locations

import androidx.lifecycle.ViewModel
import com.pelvetro.weather_master_app.core.managers.LocationManager
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.store.LocationStore

class LocationsScreenViewModel(
    weatherContextRepository: WeatherContextRepository,
    locationManager: LocationManager,
    locationStore: LocationStore
) : ViewModel()
