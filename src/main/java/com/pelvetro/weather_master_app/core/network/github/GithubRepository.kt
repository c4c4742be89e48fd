/*
 * Reads release notes and checks for an update. getNewerVersion reads the single GithubDao entry
 * and calls GitHub only when that entry is stale or was stored under another installed tag. It
 * writes the new tag back, then compares versions with isNewerVersion.
 */
package com.pelvetro.weather_master_app.core.network.github

import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.dao.github.GithubDao

internal const val GITHUB_OWNER = "pelvetro"
internal const val GITHUB_REPO = "weather-master-app"

/** GitHub is asked for the latest release at most this often for one installed version. */
internal const val NEW_VERSION_CHECK_INTERVAL_MS = 6 * 60 * 60 * 1000L

class GithubRepository(private val api: GithubApi, private val dao: GithubDao) {

    /** The latest releases, newest first: the changelog. */
    suspend fun getReleases(count: Int = 10): Result<List<GithubReleaseJson>> =
        safeApiCall { api.getReleases(GITHUB_OWNER, GITHUB_REPO, count) }

    /**
     * The tag of a release newer than currentTag, or null. The latest tag is cached in GithubDao with
     * the installed tag and the time: within the interval, and for the same installed tag, the cache
     * answers; when GitHub can't be reached the cached tag still does.
     */
    suspend fun getNewerVersion(currentTag: String, now: Long = System.currentTimeMillis()): String? {
        val cached = dao.getGithubEntity()
        // The 0 until bound also treats a negative elapsed time, as after a clock moved back, as
        // stale: a fetch 5 h ago is fresh, one exactly 6 h ago is not.
        val fresh = cached != null && cached.currentAppTag == currentTag &&
                now - cached.lastFetchedTime in 0 until NEW_VERSION_CHECK_INTERVAL_MS
        val latestTag = if (fresh) {
            cached?.lastFetchedAppTag
        } else {
            // Only a non-null tagName is stored; a failed call or missing tag writes nothing and
            // falls back to the cached tag, even one stored for a different installed tag.
            safeApiCall { api.getLatestRelease(GITHUB_OWNER, GITHUB_REPO) }.getOrNull()?.tagName
                ?.also { dao.insertGithubEntity(currentTag, it, now) }
                ?: cached?.lastFetchedAppTag
        }
        return latestTag?.takeIf { isNewerVersion(it, currentTag) }
    }
}

/**
 * Compares the numbers of two version tags ("v3.11.0" against "3.10.2-beta"), part by part; a
 * suffix after '-' is ignored and a missing part counts as 0.
 */
internal fun isNewerVersion(tag: String, current: String): Boolean {
    val new = versionParts(tag)
    val old = versionParts(current)
    for (i in 0 until maxOf(new.size, old.size)) {
        val a = new.getOrElse(i) { 0 }
        val b = old.getOrElse(i) { 0 }
        // For "v3.11.0" against "3.10.2-beta" the first parts are equal, then 11 > 10 returns
        // true; when every part matches, the loop ends and the result is false.
        if (a != b) return a > b
    }
    return false
}

private fun versionParts(tag: String): List<Int> =
    Regex("\\d+").findAll(tag.substringBefore('-')).map { it.value.toIntOrNull() ?: 0 }.toList()
