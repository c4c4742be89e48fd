/*
 * Turns a location's stored air quality (the current row plus its hourly rows) into the domain
 * AirQuality, copying each pollutant field unchanged.
 */
package com.pelvetro.weather_master_app.data.local.mapper.airquality

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityCurrent
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityHourly
import com.pelvetro.weather_master_app.data.local.entity.airquality.AirQualityWithRelations

/**
 * The stored air quality of a location, or null when nothing is stored for it.
 */
fun toDomain(relations: AirQualityWithRelations?): AirQuality? {
    // No stored relations gives no AirQuality at all, rather than an empty one.
    if (relations == null) return null
    return AirQuality(
        current = relations.current?.let {
            // A missing current row yields current = null, while the hourly list is still mapped.
            AirQualityCurrent(
                usAqi = it.usAqi,
                pm10 = it.pm10,
                pm25 = it.pm25,
                carbonMonoxide = it.carbonMonoxide,
                nitrogenDioxide = it.nitrogenDioxide,
                sulphurDioxide = it.sulphurDioxide,
                ozone = it.ozone,
                lastUpdatedInMilli = it.lastUpdatedInMilli
            )
        },
        hourly = relations.hourly.map {
            // Hourly rows keep their stored order and carry no usAqi, since the hourly entity has
            // none.
            AirQualityHourly(
                pm10 = it.pm10,
                pm25 = it.pm25,
                carbonMonoxide = it.carbonMonoxide,
                nitrogenDioxide = it.nitrogenDioxide,
                sulphurDioxide = it.sulphurDioxide,
                ozone = it.ozone,
                time = it.time
            )
        }
    )
}
