/*
 * Reads the single units row as a Flow or once, and changes one unit at a time; every update first
 * makes sure the row exists.
 */
package com.pelvetro.weather_master_app.data.repository

import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherUnitsDao
import com.pelvetro.weather_master_app.data.local.entity.weather.units.AppWeatherUnitsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/** The user's units; the defaults (WeatherUnits()) until the row exists. */
class WeatherUnitsRepository @Inject constructor(private val dao: WeatherUnitsDao) {

    /**
     * A missing row maps to the WeatherUnits() defaults, so collectors always get a value.
     */
    fun getUnits(): Flow<WeatherUnits> = dao.getWeatherUnits().map { it?.toDomain() ?: WeatherUnits() }

    suspend fun getUnitsOnce(): WeatherUnits = dao.getOnce()?.toDomain() ?: WeatherUnits()

    suspend fun updateTemperatureUnit(unit: TemperatureUnit) {
        // ensureRow must run before the update; otherwise the first change on an empty table would
        // be lost.
        ensureRow(); dao.updateTemperatureUnit(unit)
    }

    suspend fun updateWindSpeedUnit(unit: WindSpeedUnit) {
        ensureRow(); dao.updateWindSpeedUnit(unit)
    }

    suspend fun updateDistanceUnit(unit: DistanceUnit) {
        ensureRow(); dao.updateDistanceUnit(unit)
    }

    suspend fun updatePressureUnit(unit: PressureUnit) {
        ensureRow(); dao.updatePressureUnit(unit)
    }

    suspend fun updatePrecipitationUnit(unit: PrecipitationUnit) {
        ensureRow(); dao.updatePrecipitationUnit(unit)
    }

    /** The update queries change row 1 only, so it is created with the defaults first. */
    private suspend fun ensureRow() {
        if (dao.getOnce() == null) {
            // Every field takes its WeatherUnits default, and the update that follows changes just
            // one of them. For example, a first change to the wind unit leaves row 1 with the
            // default temperature, distance, pressure and precipitation units.
            val d = WeatherUnits()
            dao.insert(AppWeatherUnitsEntity(1, d.tempUnit, d.windUnit, d.distanceUnit, d.pressureUnit, d.precipitationUnit))
        }
    }
}

/**
 * The arguments are positional, so their order must match the WeatherUnits constructor's parameter
 * order.
 */
private fun AppWeatherUnitsEntity.toDomain() =
    WeatherUnits(tempUnit, windUnit, distanceUnit, pressureUnit, precipitationUnit)
