package com.pelvetro.weather_master_app.core.model.weather

import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.data.repository.data.WeatherAdditionalData

/**
 * A fetched forecast and whatever else the source sent along with it.
 */
data class WeatherDataPack(
    val weather: Weather,
    val additionalData: WeatherAdditionalData? = null
)
