/*
 * Checks two settings rules without any UI. First, the About screen's view model with fake GitHub
 * API and DAO objects: the changelog fails while offline and loads on a retry, and the update
 * check reports a release only when it is newer than the installed version. Second, an unknown
 * stored theme variant falls back to the default. The first test swaps the main dispatcher for an
 * unconfined one, so the view model's coroutines finish before each assertion runs.
 */
package com.pelvetro.weather_master_app.feature.settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.core.network.github.GithubApi
import com.pelvetro.weather_master_app.core.network.github.GithubReleaseJson
import com.pelvetro.weather_master_app.core.network.github.GithubRepository
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.prefs.helper.PreferencesHelper
import com.pelvetro.weather_master_app.core.ui.theme.ThemeVariantType
import com.pelvetro.weather_master_app.data.local.dao.github.GithubDao
import com.pelvetro.weather_master_app.data.local.entity.github.GithubEntity
import com.pelvetro.weather_master_app.feature.settings.about.AboutScreenViewModel
import com.pelvetro.weather_master_app.feature.settings.about.ChangelogState
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsRulesTest {

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun changelogFailsOfflineAndLoadsOnRetryAndTheUpdateCheckNamesOnlyANewerRelease() {
        // The unconfined dispatcher runs coroutines started on Main straight away, and the fakes
        // never really suspend, so each load has finished by the next line. Without it, the
        // assertions would read state that has not been set yet.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        try {
            var online = false
            // Every fake release has the tag that is passed in, a name built from that tag, and
            // fixed notes.
            fun release(tag: String) = GithubReleaseJson(tag, "Weather Master $tag", "notes")
            val api = object : GithubApi {
                override suspend fun getReleases(owner: String, repo: String, perPage: Int): Response<List<GithubReleaseJson>> =
                    if (online) Response.success(listOf(release("v3.11.0"), release("v3.10.2"))) else throw IOException("offline")

                override suspend fun getLatestRelease(owner: String, repo: String): Response<GithubReleaseJson> =
                    Response.success(release("v3.11.0"))
            }
            val dao = object : GithubDao {
                var entity: GithubEntity? = null
                override suspend fun insert(entity: GithubEntity) {
                    this.entity = entity
                }

                override suspend fun getGithubEntity() = entity
            }
            val viewModel = AboutScreenViewModel(GithubRepository(api, dao))
            // The view model loads the changelog when it is built, while online is still false, so
            // getReleases throws and the state is Failed.
            assertTrue(viewModel.changelog.value is ChangelogState.Failed)
            online = true
            viewModel.loadChangelog()
            assertEquals(listOf("v3.11.0", "v3.10.2"),
                (viewModel.changelog.value as ChangelogState.Loaded).releases.map { it.tagName })

            // The installed version has no "v" prefix but the tags do. 3.10.2 is older than the
            // latest tag v3.11.0, so v3.11.0 is named as newer; 3.11.0 equals it, so newerTag is
            // null.
            viewModel.checkForUpdates("3.10.2")
            assertEquals("v3.11.0", viewModel.updateCheck.value!!.newerTag)
            viewModel.checkForUpdates("3.11.0")
            assertEquals(null, viewModel.updateCheck.value!!.newerTag)
        } finally {
            // The main dispatcher is reset in finally, so a failed assertion cannot leave the test
            // dispatcher in place for later tests.
            Dispatchers.resetMain()
        }
    }

    @Test
    fun aStoredThemeVariantTheAppDoesNotKnowFallsBackToTonalSpot() {
        AppPrefs.initPrefs(ApplicationProvider.getApplicationContext())
        AppPrefs.current.setThemeVariant(ThemeVariantType.NEUTRAL)
        // A known variant is first shown to survive a save and read, so the fallback below cannot
        // come from a value that is never stored.
        assertEquals(ThemeVariantType.NEUTRAL, AppPrefs.current.themeVariant)
        // "RAINBOW" is written straight under the preference key, bypassing setThemeVariant.
        // Calling initPrefs again reads it as a fresh start would.
        PreferencesHelper.setString(AppPrefs.THEME_VARIANT, "RAINBOW")
        AppPrefs.initPrefs(ApplicationProvider.getApplicationContext())
        assertEquals(ThemeVariantType.TONAL_SPOT, AppPrefs.current.themeVariant)
    }
}
