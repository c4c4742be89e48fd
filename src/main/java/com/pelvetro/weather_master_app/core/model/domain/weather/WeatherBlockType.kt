/*
 * The kinds of detail block a WeatherBlock can place on the main or daily screen.
 */
package com.pelvetro.weather_master_app.core.model.domain.weather

enum class WeatherBlockType {
    WIND_BLOCK,
    HUMIDITY_BLOCK,
    PRESSURE_BLOCK,
    VISIBILITY_BLOCK,
    MOON_BLOCK,
    SNOW_BLOCK,
    UV_INDEX_BLOCK,
    AIR_QUALITY_BLOCK,
    RAIN_BLOCK,
    SUN_BLOCK
}
