/*
 * Room row in nws_gridpoints storing a location's office, grid coordinates, station and last
 * update time in milliseconds.
 */
package com.pelvetro.weather_master_app.data.local.entity.weather.nws

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "nws_gridpoints"
)
data class NwsGridPointsEntity(
    @PrimaryKey val locationId: String,
    val officeId: String,
    val gridX: Long,
    val gridY: Long,
    val stationIdentifier: String,
    val lastUpdatedMilli: Long
)
