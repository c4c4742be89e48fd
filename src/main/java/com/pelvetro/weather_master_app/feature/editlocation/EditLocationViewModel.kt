// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.editlocation

import androidx.lifecycle.ViewModel
import com.pelvetro.weather_master_app.core.managers.LocationManager
import com.pelvetro.weather_master_app.core.managers.SourceManager
import com.pelvetro.weather_master_app.data.repository.ApiKeysRepository
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.store.LocationStore

class EditLocationViewModel(
    weatherContextRepository: WeatherContextRepository,
    apiKeysRepo: ApiKeysRepository,
    locationManager: LocationManager,
    locationStore: LocationStore,
    sourceManager: SourceManager
) : ViewModel()
