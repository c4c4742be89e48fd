/*
 * Holds a location ID and its city key as one kotlinx-serializable record.
 */
package com.pelvetro.weather_master_app.data.backup.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationKeyBackup(
    val locationId: String,
    val cityKey: String
)
