/*
 * Picks which weather animation to show from the current condition, with some conditions also
 * depending on whether it is day or night. Daytime is worked out from the first daily forecast's
 * sunrise and sunset compared with the current time in the location's timezone.
 */
package com.pelvetro.weather_master_app.feature.main.ui.weatherAnimations

import androidx.compose.runtime.Composable

import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor

@Composable
fun WeatherAnimations(weather: Weather, isFroggyLayout: Boolean) {
    val weatherCondition = weather.current.weatherCondition
    val day = weather.daily.getOrNull(0)


    // When there is no daily entry, or sunrise or sunset is missing, it counts as day, so clear
    // conditions show SunCanvas.
    val isDay = if (day?.sunrise != null && day.sunset != null) {
        val currentTime = getCurrentTimeFor(weather.location.timezone)
        // Both bounds are inclusive, so a current time exactly at sunrise or at sunset counts as
        // day.
        day.sunrise <= currentTime && currentTime <= day.sunset
    } else true

    when (weatherCondition) {
        WeatherCondition.CLEAR_SKY -> {
            if (isDay) SunCanvas(isFroggyLayout = isFroggyLayout)
            else StarsCanvas()
        }

        // At night these conditions reuse the star sky with clouds added instead of having a
        // separate animation.
        WeatherCondition.MOSTLY_CLEAR, WeatherCondition.PARTLY_CLOUDY -> {
            if (isDay) SunCanvas(true, isFroggyLayout)
            else StarsCanvas(showClouds = true)
        }

        WeatherCondition.OVERCAST -> OvercastCanvas()
        WeatherCondition.FOG_HAZE -> FogHazeCanvas(isFroggyLayout)
        WeatherCondition.THUNDERSTORM -> RainCanvas(true, 50, isFroggyLayout)
        WeatherCondition.LIGHT_RAIN -> RainCanvas(false, 30, isFroggyLayout)
        WeatherCondition.RAIN -> RainCanvas(false, 50, isFroggyLayout)
        // All four of these conditions share the heaviest rain setting, 80.
        WeatherCondition.HEAVY_RAIN,
        WeatherCondition.SLEET,
        WeatherCondition.HAIL,
        WeatherCondition.MIXED_PRECIPITATION -> RainCanvas(false, 80, isFroggyLayout)

        // Leaves out the first argument, so SnowCanvas uses its own default value there.
        WeatherCondition.SNOW -> SnowCanvas(isFroggyLayout = isFroggyLayout)
        WeatherCondition.LIGHT_SNOW -> SnowCanvas(15, isFroggyLayout)
        WeatherCondition.HEAVY_SNOW -> SnowCanvas(50, isFroggyLayout)
        else -> StarsCanvas()
    }
}
