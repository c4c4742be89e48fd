package com.pelvetro.weather_master_app.core.network.sources.weather.smhi.json

import com.google.gson.annotations.SerializedName

/**
 * The values of one step: °C, m/s, %, hPa, km of visibility; the precipitation amount (mm) and its
 * frozen part (%, -9 when there is none) cover the interval ending at the step's time. symbolCode
 * is SMHI's weather symbol, 1 to 27.
 */
data class SmhiForecastTimeSeriesDataJson(
    @SerializedName("air_temperature") val airTemperature: Double?,
    @SerializedName("wind_from_direction") val windFromDirection: Double?,
    @SerializedName("wind_speed") val windSpeed: Double?,
    @SerializedName("relative_humidity") val relativeHumidity: Double?,
    @SerializedName("air_pressure_at_mean_sea_level") val pressureMsl: Double?,
    @SerializedName("visibility_in_air") val visibility: Double?,
    @SerializedName("cloud_area_fraction") val cloudAreaFraction: Double?,
    @SerializedName("precipitation_amount_mean") val precipitationAmountMean: Double?,
    @SerializedName("precipitation_frozen_part") val precipitationFrozenPart: Double?,
    @SerializedName("probability_of_precipitation") val probabilityOfPrecipitation: Double?,
    @SerializedName("symbol_code") val symbolCode: Int?
)
