/*
 * One GET per location for the alerts at a point, with the body read as a bare JSON array. lang
 * goes as a query parameter, and the raw Response lets safeApiCall classify failures.
 */
package com.pelvetro.weather_master_app.core.network.sources.alerts.fpas

import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.json.FpasAlertJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Foreca Public Alert Service: the CAP alerts in force at a point, each with one info block per
 * language (its issuer's and English at least); lang is the reader's language.
 */
interface FpasApi {
    @GET("api/v1/alerts")
    suspend fun getAlerts(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("lang") language: String
    ): Response<List<FpasAlertJson>>
}
