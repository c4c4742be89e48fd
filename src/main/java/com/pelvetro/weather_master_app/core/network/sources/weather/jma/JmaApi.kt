package com.pelvetro.weather_master_app.core.network.sources.weather.jma

import com.pelvetro.weather_master_app.core.network.sources.weather.jma.alerts.json.JmaWarningJson
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.json.JmaAmedasObservationJson
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.json.JmaAmedasStationJson
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.json.JmaForecastAreaJson
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.json.JmaForecastReportJson
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.json.JmaHourlyJson
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * JMA's open "bosai" data (www.jma.go.jp/bosai/). Areas: an office (prefecture forecast office,
 * e.g. 130000) holds class10 areas (e.g. 130010); each area has an AMeDAS station as its
 * temperature point. A failed call throws (HttpException).
 */
interface JmaApi {
    /** Every AMeDAS station by code, with its position in [degrees, minutes]. */
    @GET("bosai/amedas/const/amedastable.json")
    suspend fun getAmedasTable(): Map<String, JmaAmedasStationJson>

    /** Each office's class10 areas with their AMeDAS temperature points. */
    @GET("bosai/forecast/const/forecast_area.json")
    suspend fun getForecastArea(): Map<String, List<JmaForecastAreaJson>>

    /** Time series forecast of a class10 area: 3-hourly weather and wind, hourly temperature. */
    @GET("bosai/jmatile/data/wdist/VPFD/{centerCode}.json")
    suspend fun getHourly(@Path("centerCode") centerCode: String): JmaHourlyJson

    /** The office's forecast: [0] the next three days, [1] the week. */
    @GET("bosai/forecast/data/forecast/{officeCode}.json")
    suspend fun getForecast(@Path("officeCode") officeCode: String): List<JmaForecastReportJson>

    /** The time of the latest AMeDAS observations, ISO 8601 in JST, as plain text. */
    @GET("bosai/amedas/data/latest_time.txt")
    suspend fun getAmedasLatestTime(): ResponseBody

    /** One station's ten-minute observations of a three-hour block (block: yyyyMMdd_HH, HH 00, 03 .. 21). */
    @GET("bosai/amedas/data/point/{amedasCode}/{block}.json")
    suspend fun getAmedasPoint(
        @Path("amedasCode") amedasCode: String,
        @Path("block") block: String
    ): Map<String, JmaAmedasObservationJson>

    /** Warnings and advisories in force for the office's areas. */
    @GET("bosai/warning/data/warning/{officeCode}.json")
    suspend fun getWarnings(@Path("officeCode") officeCode: String): JmaWarningJson
}
