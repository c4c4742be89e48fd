// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.data.worker.widgets

import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository

class WidgetReload(
    weatherContextRepository: WeatherContextRepository,
    weatherUnitsRepository: WeatherUnitsRepository,
    sourceDataRepository: SourceDataRepository
)
