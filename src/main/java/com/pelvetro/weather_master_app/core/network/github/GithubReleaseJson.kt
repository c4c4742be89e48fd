/*
 * The Gson target for one release; any field may be null when it is absent from the JSON.
 */
package com.pelvetro.weather_master_app.core.network.github

import com.google.gson.annotations.SerializedName

data class GithubReleaseJson(
    @SerializedName("tag_name") val tagName: String?,
    val name: String?,
    val body: String?
)
