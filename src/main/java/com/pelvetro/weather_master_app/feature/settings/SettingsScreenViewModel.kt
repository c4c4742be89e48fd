// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.settings

import androidx.lifecycle.ViewModel
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository

class SettingsScreenViewModel(
    weatherUnitsRepo: WeatherUnitsRepository
) : ViewModel()
