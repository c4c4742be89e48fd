/*
 * Room table of weather alerts, any number per location, deleted together with their location by
 * the cascading foreign key.
 */
package com.pelvetro.weather_master_app.data.local.entity.alerts

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity

/**
 * A stored alert; effective and expires are epoch times, source names where the alert came from.
 */
@Entity(
    tableName = "alerts",
    foreignKeys = [ForeignKey(
        entity = WeatherLocationEntity::class,
        parentColumns = ["id"],
        childColumns = ["locationId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("locationId")]
)
/**
 * Only event and description are required text. Severity, the effective and expiry times and
 * source may each be null.
 */
data class AlertEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val locationId: String,
    val event: String,
    val severity: AlertSeverity?,
    val effective: Long?,
    val expires: Long?,
    val description: String,
    val source: String?,
    val lastUpdatedInMilli: Long
)
