/*
 * Retrofit contract for the Open-Meteo air-quality request; the defaults fix what it asks for, so
 * callers pass only position and time zone.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality

import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality.json.OpenMeteoAqiJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Open-Meteo air quality (air-quality-api.open-meteo.com/v1/air-quality): concentrations in µg/m³
 * and the US AQI, times as unix seconds.
 */
interface OpenMeteoAqiApi {
    /**
     * current requests us_aqi plus POLLUTANTS while hourly requests POLLUTANTS alone, so only the
     * current block carries an AQI; five forecast days give 120 hourly entries.
     */
    @GET("v1/air-quality")
    suspend fun fetchAirQuality(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("timezone") timezone: String,
        @Query("current") current: String = "us_aqi,$POLLUTANTS",
        @Query("hourly") hourly: String = POLLUTANTS,
        @Query("forecast_days") forecastDays: Int = 5,
        @Query("timeformat") timeFormat: String = "unixtime"
    ): Response<OpenMeteoAqiJson>

    companion object {
        const val POLLUTANTS = "pm10,pm2_5,carbon_monoxide,nitrogen_dioxide,sulphur_dioxide,ozone"
    }
}
