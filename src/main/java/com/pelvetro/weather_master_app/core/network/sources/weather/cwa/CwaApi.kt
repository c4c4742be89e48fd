/*
 * One Retrofit call that fetches a CWA dataset by id, returning the raw Response so the caller
 * checks the HTTP status before using the body.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.cwa

import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json.CwaDatasetJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * CWA open data: one dataset (F-D0047-xxx township forecasts) per call, keyed by the user's
 * Authorization code. countyName narrows the answer to the named location (a town within the
 * county's dataset); null returns every location of the dataset.
 */
interface CwaApi {
    /**
     * datasetId fills the path, e.g. F-D0047-061 gives api/v1/rest/datastore/F-D0047-061; a null
     * countyName leaves the LocationName query out entirely.
     */
    @GET("api/v1/rest/datastore/{datasetId}")
    suspend fun fetchDataset(
        @Path("datasetId") datasetId: String,
        @Query("Authorization") apiKey: String,
        @Query("LocationName") countyName: String? = null
    ): Response<CwaDatasetJson>
}
