/*
 * Three Retrofit calls to FMI's WFS endpoint, each fixing the stored query and the WFS protocol
 * parameters by default, so callers pass only a place and a time window. All three return the raw
 * body, which FmiXml.kt streams through a pull parser rather than a converter. fetchCurrent needs
 * an fmisid, which fmiStationXml picks out of a fetchStations answer; fetchForecast works from
 * coordinates alone.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.fmi

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The parameter names asked of the forecast; fmiXml keys its result maps by these same names, so
 * renaming one here changes the keys that readers look up.
 */
private const val FORECAST_PARAMETERS =
    "Temperature,Humidity,WindSpeedMS,WindDirection,Pressure,Precipitation1h,WeatherSymbol3,DewPoint,Visibility,PoP"
/**
 * The observation parameter names, which likewise become the keys of the parsed observation map.
 */
private const val OBSERVATION_PARAMETERS = "t2m,rh,ws_10min,wd_10min,p_sea,vis,td,n_man"

/**
 * FMI open data WFS (opendata.fmi.fi/wfs), answering XML that FmiXml.kt reads: the automatic
 * weather stations, the edited point forecast and a station's observations. Times are ISO 8601
 * UTC ("2024-05-01T12:00:00Z").
 */
interface FmiApi {
    /**
     * networkid 121 selects the automatic weather station list; each call returns the whole list,
     * and the nearest station is chosen on the device.
     */
    @GET("wfs")
    suspend fun fetchStations(
        @Query("storedquery_id") storedQueryId: String = "fmi::ef::stations",
        @Query("networkid") networkId: Int = 121,
        @Query("service") service: String = "WFS",
        @Query("version") version: String = "2.0.0",
        @Query("request") request: String = "getFeature"
    ): Response<ResponseBody>

    /**
     * latLon is one string holding both coordinates. In this signature endTime comes before
     * startTime, the reverse of fetchCurrent, so pass them by name; getStartEndTimeForecast builds
     * a matching window.
     */
    @GET("wfs")
    suspend fun fetchForecast(
        @Query("latlon") latLon: String,
        @Query("endtime") endTime: String,
        @Query("starttime") startTime: String,
        @Query("storedquery_id") storedQueryId: String = "fmi::forecast::edited::weather::scandinavia::point::simple",
        @Query("parameters") parameters: String = FORECAST_PARAMETERS,
        @Query("service") service: String = "WFS",
        @Query("version") version: String = "2.0.0",
        @Query("request") request: String = "getFeature"
    ): Response<ResponseBody>

    /**
     * The getStartEndTime pair is start then end, which matches the order of these parameters.
     */
    @GET("wfs")
    suspend fun fetchCurrent(
        @Query("fmisid") fmisid: String,
        @Query("starttime") startTime: String,
        @Query("endtime") endTime: String,
        @Query("storedquery_id") storedQueryId: String = "fmi::observations::weather::simple",
        @Query("parameters") parameters: String = OBSERVATION_PARAMETERS,
        @Query("service") service: String = "WFS",
        @Query("version") version: String = "2.0.0",
        @Query("request") request: String = "getFeature"
    ): Response<ResponseBody>
}
