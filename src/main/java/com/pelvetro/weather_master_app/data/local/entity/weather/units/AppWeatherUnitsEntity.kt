package com.pelvetro.weather_master_app.data.local.entity.weather.units

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit

/**
 * The app's single units row; the DAO's update queries change the row with id 1.
 */
@Entity(tableName = "weather_units")
data class AppWeatherUnitsEntity(
    @PrimaryKey val id: Int = 1,
    val tempUnit: TemperatureUnit,
    val windUnit: WindSpeedUnit,
    val distanceUnit: DistanceUnit,
    val pressureUnit: PressureUnit,
    val precipitationUnit: PrecipitationUnit
)
