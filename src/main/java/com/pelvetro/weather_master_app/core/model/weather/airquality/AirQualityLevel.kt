/*
 * Six air-quality levels, declared from GOOD to HAZARDOUS, and an extension that turns a level
 * into its localized name through the caller's Context.
 */
package com.pelvetro.weather_master_app.core.model.weather.airquality

import android.content.Context
import com.pelvetro.weather_master_app.R

/**
 * The US AQI bands: 0-50, 51-100, 101-150, 151-200, 201-300 and above 300.
 */
enum class AirQualityLevel {
    GOOD,
    FAIR,
    MODERATE,
    POOR,
    VERY_POOR,
    HAZARDOUS
}

/**
 * The when has no else branch, so a new level will not compile until it gets a string resource
 * here.
 */
fun AirQualityLevel.toName(context: Context): String = context.getString(
    when (this) {
        AirQualityLevel.GOOD -> R.string.weather_airquality_good
        AirQualityLevel.FAIR -> R.string.weather_airquality_fair
        AirQualityLevel.MODERATE -> R.string.weather_airquality_moderate
        AirQualityLevel.POOR -> R.string.weather_airquality_poor
        AirQualityLevel.VERY_POOR -> R.string.weather_airquality_very_poor
        AirQualityLevel.HAZARDOUS -> R.string.weather_airquality_hazardous
    }
)
