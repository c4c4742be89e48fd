/*
 * Room result that pairs an embedded current air-quality row with all hourly rows sharing its
 * locationId; hourly may be empty.
 */
package com.pelvetro.weather_master_app.data.local.entity.airquality

import androidx.room.Embedded
import androidx.room.Relation

data class AirQualityWithRelations(

    @Embedded
    val current: CurrentAirQualityEntity?,

    @Relation(
        parentColumn = "locationId",
        entityColumn = "locationId"
    )
    val hourly: List<HourlyAirQualityEntity>
)
