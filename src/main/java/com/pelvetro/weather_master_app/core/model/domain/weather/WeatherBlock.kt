package com.pelvetro.weather_master_app.core.model.domain.weather

/**
 * A block on the main or daily screen; position orders the blocks and isHidden hides one.
 */
data class WeatherBlock(
    val id: Long = 0L,
    val isDaily: Boolean = false,
    val type: WeatherBlockType,
    val isHidden: Boolean = false,
    val position: Int
)
