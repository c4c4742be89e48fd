/*
 * Describes Météo-France's forecast answer as parsed by Gson. Steps and days are separate lists,
 * and each entry is keyed by dt in epoch seconds. SerializedName maps the service's keys, such as
 * "T", "sea_level" and "24h", onto Kotlin names. The weather icons in both lists are pictogram
 * names read by MeteoFranceWeatherConditionMap.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.json

import com.google.gson.annotations.SerializedName

/**
 * Météo-France's forecast for a point: steps (hourly, later 3- and 6-hourly) and days. Times are
 * epoch seconds; °C, %, hPa, m/s, mm of rain and cm of snow over the step.
 */
data class MeteoFranceForecastJson(
    val forecast: List<MeteoFranceStepJson>,
    @SerializedName("daily_forecast") val dailyForecast: List<MeteoFranceDayJson>
)

/**
 * rain and snow may be null; inside them, only the key that matches the step's length is expected
 * to carry a value.
 */
data class MeteoFranceStepJson(
    val dt: Long,
    @SerializedName("T") val temperature: MeteoFranceTemperatureJson,
    val humidity: Double?,
    @SerializedName("sea_level") val seaLevel: Double?,
    val wind: MeteoFranceWindJson,
    val rain: MeteoFrancePrecipitationJson?,
    val snow: MeteoFrancePrecipitationJson?,
    val clouds: Double?,
    val weather: MeteoFranceWeatherJson?
)

/**
 * windchill is the felt temperature, given next to the air temperature value.
 */
data class MeteoFranceTemperatureJson(
    val value: Double?,
    val windchill: Double?
)

/** direction is in degrees, -1 when the wind is variable. */
data class MeteoFranceWindJson(
    val speed: Double?,
    val direction: Int?
)

/** The amount over the step, under the key of the step's length. */
data class MeteoFrancePrecipitationJson(
    @SerializedName("1h") val oneHour: Double?,
    @SerializedName("3h") val threeHours: Double?,
    @SerializedName("6h") val sixHours: Double?
)

/** icon is the pictogram: p and a number, j (day) or n (night), e.g. "p2j". */
data class MeteoFranceWeatherJson(
    val icon: String?
)

/**
 * humidity reuses the min/max shape, and weather comes from weather12H.
 */
data class MeteoFranceDayJson(
    val dt: Long,
    @SerializedName("T") val temperature: MeteoFranceDayTemperatureJson,
    val humidity: MeteoFranceDayTemperatureJson?,
    val precipitation: MeteoFranceDayPrecipitationJson?,
    val uv: Double?,
    @SerializedName("weather12H") val weather: MeteoFranceWeatherJson?,
    val sun: MeteoFranceSunJson?
)

/** A day's range, used for temperature and humidity. */
data class MeteoFranceDayTemperatureJson(
    val min: Double?,
    val max: Double?
)

/**
 * day is the 24-hour total in mm.
 */
data class MeteoFranceDayPrecipitationJson(
    @SerializedName("24h") val day: Double?
)

/**
 * rise and set are epoch seconds like dt, and either may be null.
 */
data class MeteoFranceSunJson(
    val rise: Long?,
    val set: Long?
)
