/*
 * Exercises the place-search, reverse-geocoding, time-zone and GitHub release repositories end to
 * end against the local stub server, which the companion starts once before the class and stops
 * after it. Each repository is built with the same ApiModule and SearchRepositoryModule factories
 * the app uses, so its HTTP client reaches the stub through the URL property StubServer publishes.
 * The release test shares one in-memory DAO across three repositories, so a row written by the
 * first can answer for two whose API always throws.
 */
package com.pelvetro.weather_master_app.core.network

import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.di.network.ApiModule
import com.pelvetro.weather_master_app.core.di.search.SearchRepositoryModule
import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.network.github.GithubApi
import com.pelvetro.weather_master_app.core.network.github.GithubReleaseJson
import com.pelvetro.weather_master_app.core.network.github.GithubRepository
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json.NominatimRepository
import com.pelvetro.weather_master_app.data.local.dao.github.GithubDao
import com.pelvetro.weather_master_app.data.local.entity.github.GithubEntity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Response
import java.io.IOException

/** Place searches, reverse geocoding, time zones and GitHub, through ApiModule's clients and the stand-in. */
class StandInRepositoriesTest {

    @Test
    fun searchesFindEachTownAtItsOwnPlaceAndAccuWeatherNeedsAKey() = runBlocking {
        // single() fails when the search returns zero or several places, so each query must match
        // exactly one town; the four coordinates are compared as one list of exact Doubles, which
        // catches any rounding or swapped latitude and longitude.
        val openMeteo = SearchRepositoryModule.provideOpenMeteoSearchRepository(ApiModule.provideOpenMeteoSearchApi())
        val oslo = openMeteo.search("Oslo", language = "en").getOrThrow().single()
        // The lowercase query must still find exactly one town, and Bergen must also carry its
        // time zone, country code and region.
        val bergen = openMeteo.search("bergen", language = "en").getOrThrow().single()
        assertEquals(listOf(59.91273, 10.74609, 60.39299, 5.32415),
            listOf(oslo.latitude, oslo.longitude, bergen.latitude, bergen.longitude))
        assertEquals(listOf("Europe/Oslo", "NO", "Vestland"), listOf(bergen.timezone, bergen.countryCode, bergen.state))
        // An unknown name must give a successful empty list, not a failure, since getOrThrow would
        // throw on a failed Result.
        assertTrue(openMeteo.search("Atlantis", language = "en").getOrThrow().isEmpty())

        val geoNames = SearchRepositoryModule.provideGeoNamesSearchRepository(ApiModule.provideGeoNamesSearchApi())
        val berlin = geoNames.search("Berlin", language = "en").getOrThrow().single()
        val munich = geoNames.search("Munich", language = "en").getOrThrow().single()
        assertEquals(listOf(52.52437, 13.41053, 48.13743, 11.57549),
            listOf(berlin.latitude, berlin.longitude, munich.latitude, munich.longitude))
        assertTrue(geoNames.search("Atlantis", language = "en").getOrThrow().isEmpty())

        // Two places share the name: each keeps its own country and coordinates.
        val accu = SearchRepositoryModule.provideAccuSearchRepository(ApiModule.provideAccuSearchApi())
        val paris = accu.search("Paris", apiKey = "key", language = "en").getOrThrow()
        // The order is part of the check: the French entry comes first, then the US one.
        assertEquals(listOf("FR", "US"), paris.map { it.countryCode })
        assertEquals(listOf(48.85341, 33.66094), paris.map { it.latitude })
        // Without a key the search returns a failed Result carrying ApiKeyRejectedError instead of
        // throwing, which is why exceptionOrNull is read.
        assertTrue(accu.search("Paris", apiKey = null, language = "en").exceptionOrNull() is AppException.ApiKeyRejectedError)
    }

    @Test
    fun reverseGeocodingAndTimezoneFollowTheNearestPlace() = runBlocking {
        val nominatim = NominatimRepository(ApiModule.provideNominatimApi())
        val place = nominatim.reverseGeocode(59.95, 10.8, "en").getOrThrow()
        assertEquals(listOf("Oslo", "Norway", "NO"), listOf(place.name, place.country, place.countryCode))
        // A point in the open South Pacific has no place to name, and the failure type must be
        // NotFound.
        assertTrue(nominatim.reverseGeocode(-40.0, -130.0, "en").exceptionOrNull() is AppException.NotFound)

        val timezones = SearchRepositoryModule.provideGeoNamesTimezoneRepository(ApiModule.provideGeoNamesTimezoneApi())
        assertEquals("Asia/Taipei", timezones.getTimezone(25.03, 121.56).getOrThrow())
    }

    @Test
    fun newVersionCheckAsksGithubOncePerIntervalAndFallsBackToTheCache() = runBlocking {
        // Holds at most one row: insert overwrites the field, so after each call the test reads
        // exactly what the repository cached last.
        val dao = object : GithubDao {
            var entity: GithubEntity? = null
            override suspend fun insert(entity: GithubEntity) {
                this.entity = entity
            }

            override suspend fun getGithubEntity() = entity
        }
        val github = AppModule.provideGithubRepository(ApiModule.provideGithubApi(), dao)
        // Tags keep the stub's order, newest first, and the count argument cuts the list to two.
        assertEquals(listOf("v3.11.0", "v3.10.2"), github.getReleases(2).getOrThrow().map { it.tagName })
        // Versions compare by number: 3.11 is newer than 3.9.
        assertEquals("v3.11.0", github.getNewerVersion("v3.9.0", now = 1_000L))
        // The cache row keeps the installed version, the newer tag found and the time passed as
        // now, which is what the offline checks below answer from.
        assertEquals(GithubEntity(1, "v3.9.0", "v3.11.0", 1_000L), dao.entity)

        val unreachable = object : GithubApi {
            override suspend fun getReleases(owner: String, repo: String, perPage: Int): Response<List<GithubReleaseJson>> =
                throw IOException("offline")

            override suspend fun getLatestRelease(owner: String, repo: String): Response<GithubReleaseJson> =
                throw IOException("offline")
        }
        // Within the interval, and past it while GitHub is unreachable, the cached tag answers.
        assertEquals("v3.11.0", GithubRepository(unreachable, dao).getNewerVersion("v3.9.0", now = 2_000L))
        // Both repositories are new and their API throws on every call, so the v3.11.0 they return
        // can only come from the row left in the shared dao.
        assertEquals("v3.11.0", GithubRepository(unreachable, dao).getNewerVersion("v3.9.0", now = 100_000_000L))
        // When the installed version already is the newest, the answer is null rather than the
        // same tag.
        assertNull(github.getNewerVersion("v3.11.0", now = 3_000L))
    }

    /**
     * Starts the stub once per class, before any test builds a client, and stops it after the last
     * test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStandIn() = StubServer.stop()
    }
}
