/*
 * Serializable model of the backup JSON that exportBackup writes and parse reads. Each class
 * mirrors one kind of stored row, with enum values held as plain strings. Fields that have default
 * values may be missing from a file and still decode.
 */
package com.pelvetro.weather_master_app.data.backup.model

import kotlinx.serialization.Serializable

/**
 * The backup file. Enum values are stored by name; apiKeys is null when the user left the keys
 * out, so restoring such a file keeps the keys already saved.
 */
@Serializable
data class AppBackup(
    val version: Int,
    val createdAt: Long,
    val locations: List<LocationBackup>,
    val locationKeys: List<LocationKeyBackup> = emptyList(),
    val apiKeys: List<ApiKeyBackup>? = null,
    val units: UnitsBackup? = null,
    val blocks: List<WeatherBlockBackup> = emptyList()
)

/**
 * id, name, country, coordinates, timezone and the three source names have no default. A file
 * missing any of them fails to decode, and the import reports it as corrupted.
 */
@Serializable
data class LocationBackup(
    val id: String,
    val name: String,
    val country: String,
    val lat: Double,
    val lon: Double,
    val timezone: String,
    val source: String,
    val state: String? = null,
    val isFavorite: Boolean = false,
    val isPinned: Boolean = false,
    val countryCode: String? = null,
    val isDefault: Boolean = false,
    val isDeviceLocation: Boolean = false,
    val alertSource: String,
    val airQualitySource: String,
    val customName: String? = null,
    val openMeteoModel: String
)

/**
 * apiKey may be null, matching the nullable apiKey column of api_keys.
 */
@Serializable
data class ApiKeyBackup(
    val source: String,
    val apiKey: String?
)

/**
 * Once units is present, all five names are required, and each must match a constant name of its
 * unit enum.
 */
@Serializable
data class UnitsBackup(
    val tempUnit: String,
    val windUnit: String,
    val distanceUnit: String,
    val pressureUnit: String,
    val precipitationUnit: String
)
