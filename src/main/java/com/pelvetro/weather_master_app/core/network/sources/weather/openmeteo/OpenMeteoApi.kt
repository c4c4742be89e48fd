/*
 * Retrofit contract for the Open-Meteo forecast request: callers supply only position, time zone
 * and model, and the defaults name every variable the JSON classes expect and ask for seven days
 * with times as unix seconds.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo

import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.json.OpenMeteoForecastJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Open-Meteo forecast (api.open-meteo.com/v1/forecast). Times come as unix seconds; daily values
 * are aggregated over local days of timezone. Units are the API's defaults: °C, km/h, hPa, mm
 * (snowfall cm), metres of visibility.
 */
interface OpenMeteoApi {
    /**
     * Gson fills OpenMeteoForecastJson from the body; forecastDays sets the length of the series,
     * so 7 days gives 7 daily and 168 hourly entries.
     */
    @GET("v1/forecast")
    suspend fun fetchWeather(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("timezone") timezone: String,
        @Query("models") model: String,
        @Query("current") current: String = CURRENT,
        @Query("hourly") hourly: String = HOURLY,
        @Query("daily") daily: String = DAILY,
        @Query("forecast_days") forecastDays: Int = 7,
        @Query("timeformat") timeFormat: String = "unixtime"
    ): Response<OpenMeteoForecastJson>

    companion object {
        const val CURRENT = "temperature_2m,relative_humidity_2m,apparent_temperature,weather_code," +
                "cloud_cover,pressure_msl,wind_speed_10m,wind_direction_10m,dew_point_2m,uv_index,visibility"
        const val HOURLY = "temperature_2m,relative_humidity_2m,dew_point_2m,precipitation_probability," +
                "rain,showers,snowfall,weather_code,pressure_msl,visibility,wind_speed_10m," +
                "wind_direction_10m,uv_index"
        const val DAILY = "weather_code,temperature_2m_max,temperature_2m_min,sunrise,sunset,uv_index_max," +
                "rain_sum,showers_sum,snowfall_sum,precipitation_probability_max,wind_speed_10m_max," +
                "wind_direction_10m_dominant"
    }
}
