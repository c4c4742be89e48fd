// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.settings.notifications

import androidx.lifecycle.ViewModel
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository

class NotificationScreenViewModel(
    locationsRepo: WeatherContextRepository,
    weatherUnitsRepository: WeatherUnitsRepository
) : ViewModel()
