package com.pelvetro.weather_master_app.core.network.github

import com.google.gson.annotations.SerializedName

data class GithubReleaseJson(
    @SerializedName("tag_name") val tagName: String?,
    val name: String?,
    val body: String?,
    @SerializedName("html_url") val htmlUrl: String?,
    @SerializedName("published_at") val publishedAt: String?
)
