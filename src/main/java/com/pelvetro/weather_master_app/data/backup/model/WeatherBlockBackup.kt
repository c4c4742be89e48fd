/*
 * Kotlinx-serializable record of one weather block's type, daily flag, hidden flag and integer
 * position.
 */
package com.pelvetro.weather_master_app.data.backup.model

import kotlinx.serialization.Serializable

@Serializable
data class WeatherBlockBackup(
    val isDaily: Boolean,
    val type: String,
    val isHidden: Boolean,
    val position: Int
)
