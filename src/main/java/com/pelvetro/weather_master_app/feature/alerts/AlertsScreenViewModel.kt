// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.alerts

import androidx.lifecycle.ViewModel
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository

class AlertsScreenViewModel(
    weatherContextRepository: WeatherContextRepository,
    locationRepository: WeatherContextRepository
) : ViewModel()
