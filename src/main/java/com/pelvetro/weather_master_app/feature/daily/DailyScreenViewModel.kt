// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.daily

import androidx.lifecycle.ViewModel
import com.pelvetro.weather_master_app.core.managers.WeatherBlocksManager
import com.pelvetro.weather_master_app.data.store.LocationStore
import com.pelvetro.weather_master_app.data.store.WeatherBlocksStore
import com.pelvetro.weather_master_app.data.store.WeatherStore
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStore

class DailyScreenViewModel(
    weatherStore: WeatherStore,
    locationStore: LocationStore,
    weatherUnitsStore: WeatherUnitsStore,
    weatherBlocksStore: WeatherBlocksStore,
    weatherBlocksManager: WeatherBlocksManager
) : ViewModel()
