/*
 * Turns Gismeteo's dotted icon codes into the app's WeatherCondition by testing the parts from the
 * strongest phenomenon to the weakest.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object GismeteoWeatherConditionMap {

    /**
     * Gismeteo icon codes are dot-separated parts: d/n (day, night), c1-c3 (clouds), r1-r3 (rain),
     * s1-s3 (snow), rs1-rs3 (rain and snow), st (thunderstorm), mist. The strongest part names
     * the condition, e.g. "d.c2.r1" is LIGHT_RAIN and "n" CLEAR_SKY; a null or empty code is
     * NO_CONDITION_FOUND.
     */
    fun getCondition(icon: String?): WeatherCondition {
        // Blank pieces from doubled or trailing dots are dropped, so d..c1. reads as d and c1.
        val parts = icon?.split('.')?.filter { it.isNotBlank() }
        // A null code, an empty string and a string of only dots all end here.
        if (parts.isNullOrEmpty()) return WeatherCondition.NO_CONDITION_FOUND
        // The order of the branches matters: d.c3.mist gives FOG_HAZE rather than OVERCAST because
        // mist is tested first, and any precipitation outranks both clouds and mist.
        return when {
            "st" in parts -> WeatherCondition.THUNDERSTORM
            // A prefix match, so an rs part of any strength counts as sleet; the rain and snow
            // checks below use exact parts, so rs1 never matches r1 or s1.
            parts.any { it.startsWith("rs") } -> WeatherCondition.SLEET
            "r3" in parts -> WeatherCondition.HEAVY_RAIN
            "r2" in parts -> WeatherCondition.RAIN
            "r1" in parts -> WeatherCondition.LIGHT_RAIN
            "s3" in parts -> WeatherCondition.HEAVY_SNOW
            "s2" in parts -> WeatherCondition.SNOW
            "s1" in parts -> WeatherCondition.LIGHT_SNOW
            "mist" in parts -> WeatherCondition.FOG_HAZE
            "c3" in parts -> WeatherCondition.OVERCAST
            "c2" in parts -> WeatherCondition.PARTLY_CLOUDY
            "c1" in parts -> WeatherCondition.MOSTLY_CLEAR
            "d" in parts || "n" in parts -> WeatherCondition.CLEAR_SKY
            else -> WeatherCondition.NO_CONDITION_FOUND
        }
    }
}
