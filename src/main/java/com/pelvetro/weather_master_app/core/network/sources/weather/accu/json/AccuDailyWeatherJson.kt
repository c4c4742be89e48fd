/*
 * Gson models for the AccuWeather daily forecast. It is a list of days, and each day has a min/max
 * temperature pair plus a day half and a night half. Both halves hold icon, precipitation chance,
 * wind, humidity, rain, snow and UV in the same shape, so code can read either half the same way.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.json

import com.google.gson.annotations.SerializedName

/**
 * The daily forecast (details=true, metric=true); each day comes as a day and a night half.
 */
data class AccuDailyWeatherJson(
    @SerializedName("DailyForecasts") val daily: List<AccuDailyWeatherItemJson>
)

/** time is epoch seconds within the local day (AccuWeather sends 07:00 local). */
data class AccuDailyWeatherItemJson(
    @SerializedName("EpochDate") val time: Long,
    @SerializedName("Temperature") val temperature: AccuDailyWeatherTemperatureJson,
    @SerializedName("Day") val day: AccuDailyWeatherHalfJson,
    @SerializedName("Night") val night: AccuDailyWeatherHalfJson
)

data class AccuDailyWeatherTemperatureJson(
    @SerializedName("Minimum") val min: AccuDailyWeatherTemperatureMinValueJson,
    @SerializedName("Maximum") val max: AccuDailyWeatherTemperatureMaxValueJson
)

/**
 * One type serves both Day and Night, so the chosen half is read through identical fields. The
 * icon is an AccuWeather icon number of the kind AccuWeatherConditionMap translates.
 */
data class AccuDailyWeatherHalfJson(
    @SerializedName("Icon") val icon: Int?,
    @SerializedName("PrecipitationProbability") val precipitationProbability: Int?,
    @SerializedName("Wind") val wind: AccuDailyWeatherWindJson,
    @SerializedName("RelativeHumidity") val humidity: AccuDailyWeatherHumidityJson,
    @SerializedName("Rain") val rain: AccuDailyWeatherValueJson,
    @SerializedName("Snow") val snowCm: AccuDailyWeatherValueJson,
    @SerializedName("UVIndex") val uvIndex: AccuDailyWeatherUvIndexValueJson
)

/**
 * Humidity arrives as an object, and only its Average is mapped, so each half carries a single
 * humidity number.
 */
data class AccuDailyWeatherHumidityJson(
    @SerializedName("Average") val value: Int?
)

/**
 * Rain and snow share this shape, and a missing Value deserializes to null.
 */
data class AccuDailyWeatherValueJson(
    @SerializedName("Value") val value: Double?
)
