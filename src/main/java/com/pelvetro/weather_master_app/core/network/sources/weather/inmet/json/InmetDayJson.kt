package com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json

import com.google.gson.annotations.SerializedName

/**
 * One day of the forecast, or one part of it: the first days carry manha (morning), tarde
 * (afternoon) and noite (night) parts in place of their own values. resumo is the weather in words,
 * temperatures in °C, humidity in %, dir_vento a compass point ("NE", "E-SE").
 */
data class InmetDayJson(
    val manha: InmetDayJson?,
    val tarde: InmetDayJson?,
    val noite: InmetDayJson?,
    val resumo: String?,
    @SerializedName("temp_max") val tempMax: Double?,
    @SerializedName("temp_min") val tempMin: Double?,
    @SerializedName("umidade_max") val humidityMax: Double?,
    @SerializedName("umidade_min") val humidityMin: Double?,
    @SerializedName("dir_vento") val windDirection: String?
)
