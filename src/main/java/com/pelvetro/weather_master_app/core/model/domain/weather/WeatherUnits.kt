package com.pelvetro.weather_master_app.core.model.domain.weather

import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit

/**
 * The units the user picked; the defaults are the metric ones the data is stored in.
 */
data class WeatherUnits(
    val tempUnit: TemperatureUnit = TemperatureUnit.CELSIUS,
    val windUnit: WindSpeedUnit = WindSpeedUnit.KPH,
    val distanceUnit: DistanceUnit = DistanceUnit.KM,
    val pressureUnit: PressureUnit = PressureUnit.HPA,
    val precipitationUnit: PrecipitationUnit = PrecipitationUnit.MM
)
