/*
 * Two Retrofit GETs against Bright Sky: one for the present observation and one for a dated range
 * of hourly records. Both return the raw Response, so callers can check the status.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.dwd

import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.json.DwdCurrentWeatherJson
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.json.DwdWeatherForecastJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * DWD open data through Bright Sky (api.brightsky.dev): the latest observation near a place, and
 * hourly records (observations, then MOSMIX forecast) from startDate 00:00 UTC to endDate. Units
 * are Bright Sky's "dwd" set: °C, km/h, hPa, mm, metres.
 */
interface DwdApi {
    /**
     * Coordinates are decimal degrees, sent as the lat and lon queries.
     */
    @GET("current_weather")
    suspend fun fetchCurrentWeather(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double
    ): Response<DwdCurrentWeatherJson>

    /**
     * startDate and endDate are sent unchanged as date and last_date, so the caller must format
     * them in a form the service accepts.
     */
    @GET("weather")
    suspend fun fetchWeatherForecast(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("date") startDate: String,
        @Query("last_date") endDate: String
    ): Response<DwdWeatherForecastJson>
}
