/*
 * Maps each air quality level to one fixed display colour.
 */
package com.pelvetro.weather_master_app.core.utils.weather.airquality

import androidx.compose.ui.graphics.Color
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityLevel

/**
 * The usual AQI band colours, green for good through maroon for hazardous.
 */
object AirQualityColors {
    /**
     * The when covers every level without an else, so adding a level breaks compilation until that
     * level gets a colour.
     */
    fun getColors(level: AirQualityLevel): Color = when (level) {
        AirQualityLevel.GOOD -> Color(0xFF4CAF50)
        AirQualityLevel.FAIR -> Color(0xFFFBC02D)
        AirQualityLevel.MODERATE -> Color(0xFFFF9800)
        AirQualityLevel.POOR -> Color(0xFFE53935)
        AirQualityLevel.VERY_POOR -> Color(0xFF8E24AA)
        AirQualityLevel.HAZARDOUS -> Color(0xFF7E0023)
    }
}
