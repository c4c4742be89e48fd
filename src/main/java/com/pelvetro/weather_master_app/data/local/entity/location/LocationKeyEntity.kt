/*
 * Room table linking each saved location to the key a source resolved for it.
 */
package com.pelvetro.weather_master_app.data.local.entity.location

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The source-specific key (city id, station ids, dataset key) a source resolved for a location.
 */
@Entity(
    tableName = "location_keys",
    foreignKeys = [ForeignKey(
        entity = WeatherLocationEntity::class,
        parentColumns = ["id"],
        childColumns = ["locationId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("locationId")]
)
/**
 * With locationId as primary key a location holds one cityKey, and the row is deleted along with
 * its location.
 */
data class LocationKeyEntity(
    @PrimaryKey val locationId: String,
    val cityKey: String
)
