/*
 * Two GitHub REST calls for one repository's releases: owner and repo fill the path, per_page caps
 * the list length, and both return the raw Response for safeApiCall.
 */
package com.pelvetro.weather_master_app.core.network.github

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * GitHub releases of the app's repository, newest first.
 */
interface GithubApi {
    @GET("repos/{owner}/{repo}/releases")
    suspend fun getReleases(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
        @Query("per_page") perPage: Int
    ): Response<List<GithubReleaseJson>>

    @GET("repos/{owner}/{repo}/releases/latest")
    suspend fun getLatestRelease(
        @Path("owner") owner: String,
        @Path("repo") repo: String
    ): Response<GithubReleaseJson>
}
