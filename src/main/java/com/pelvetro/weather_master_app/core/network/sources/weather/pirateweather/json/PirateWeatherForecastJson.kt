/*
 * Gson shapes for a Pirate Weather forecast answer. currently, hourly and daily all share one
 * data-point type, so every field is nullable, and hourly and daily wrap their points in a block
 * holding a data list.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.json

/**
 * The forecast answer; a block left out by the request's exclude is null. Times are epoch
 * seconds, fractions (humidity, cloud cover, precipitation probability) run from 0 to 1.
 */
data class PirateWeatherForecastJson(
    val currently: PirateWeatherDataPointJson?,
    val hourly: PirateWeatherDataBlockJson?,
    val daily: PirateWeatherDataBlockJson?,
    val alerts: List<PirateWeatherAlertJson>?
)

/**
 * The block's list is not nullable in Kotlin, but Gson can still leave it null when the JSON has
 * no data key.
 */
data class PirateWeatherDataBlockJson(
    val data: List<PirateWeatherDataPointJson>
)

/**
 * One moment (currently), hour or day; the day-only fields are null for the others.
 * precipIntensity is mm/h, precipAccumulation cm over the hour or day.
 */
data class PirateWeatherDataPointJson(
    val time: Long,
    val icon: String?,
    val temperature: Double?,
    val apparentTemperature: Double?,
    val dewPoint: Double?,
    val humidity: Double?,
    val pressure: Double?,
    val windSpeed: Double?,
    val windBearing: Int?,
    val cloudCover: Double?,
    val uvIndex: Double?,
    val visibility: Double?,
    val precipIntensity: Double?,
    val precipProbability: Double?,
    val precipAccumulation: Double?,
    val temperatureMin: Double?,
    val temperatureMax: Double?,
    val sunriseTime: Long?,
    val sunsetTime: Long?
)
