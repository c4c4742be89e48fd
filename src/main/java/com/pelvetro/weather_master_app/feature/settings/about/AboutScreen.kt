/*
 * Draws the About screen from two view-model flows. changelog's Loading, Failed or Loaded state
 * decides the last section, and updateCheck's result is announced by snackbar. The installed
 * version name, read from the package manager, heads the screen and is required for the
 * update-check tile. The other tiles open the repository through the URI handler, or navigate to
 * the license, privacy and terms routes.
 */
package com.pelvetro.weather_master_app.feature.settings.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.network.github.GITHUB_OWNER
import com.pelvetro.weather_master_app.core.network.github.GITHUB_REPO
import com.pelvetro.weather_master_app.core.ui.components.AvatarIcon
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon
import com.pelvetro.weather_master_app.core.ui.snackbar.SnackbarManager

/** The app's repository on GitHub, where the changelog's releases are published. */
internal const val REPOSITORY_URL = "https://github.com/$GITHUB_OWNER/$GITHUB_REPO"

/**
 * The installed version, the update check, the changelog (the latest GitHub releases), links to
 * the repository, and the license, privacy policy and terms screens.
 */
@Composable
fun AboutScreen(navController: NavController) {
    // hiltViewModel ties the model to the current ViewModelStoreOwner, so the changelog and the
    // last update result survive recomposition.
    val viewModel: AboutScreenViewModel = hiltViewModel()
    val changelog by viewModel.changelog.collectAsState()
    val updateCheck by viewModel.updateCheck.collectAsState()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // Computed once per context. A failing lookup or a package with no version name gives null,
    // which hides both the version line and the update tile.
    val version = remember(context) {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull()
    }

    // Keyed on the result, so each new, different result shows one snackbar; null means no check
    // has run yet and shows nothing.
    LaunchedEffect(updateCheck) {
        updateCheck?.let {
            // A result with newerTag means a newer release exists; without one, the installed
            // version is the latest.
            SnackbarManager.show(
                if (it.newerTag != null) R.string.message_new_version_available
                else R.string.message_using_latest_version
            )
        }
    }

    LargeTopBarScaffold(
        title = stringResource(R.string.about),
        navIcon = { NavigateUpBtn(navController) }
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The centered header: icon, app name and, when known, the version.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AvatarIcon(R.drawable.froggy_head_48px)
                Gap(8.dp)
                Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
                if (version != null) {
                    Text(
                        stringResource(R.string.about_version, version),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }

            // The update tile is null when the version is unknown, because checkForUpdates is
            // given that version. The repository tile shows the repository address as its
            // description, and the issue tile opens the new-issue page under the same base.
            SettingSection(
                listOf(
                    version?.let {
                        SettingTile.ActionTile(
                            title = stringResource(R.string.about_check_for_updates),
                            leading = { SettingsTileIcon(R.drawable.update_24px) },
                            onClick = { viewModel.checkForUpdates(it) }
                        )
                    },
                    SettingTile.ActionTile(
                        title = stringResource(R.string.about_view_on_github),
                        description = REPOSITORY_URL,
                        leading = { SettingsTileIcon(R.drawable.github_invertocat_black) },
                        onClick = { uriHandler.openUri(REPOSITORY_URL) }
                    ),
                    SettingTile.ActionTile(
                        title = stringResource(R.string.about_create_issue),
                        leading = { SettingsTileIcon(R.drawable.bug_report_24px) },
                        onClick = { uriHandler.openUri("$REPOSITORY_URL/issues/new") }
                    ),
                )
            )

            // Routes are matched exactly, so the upper-case LICENSE must equal the destination
            // name in the graph.
            SettingSection(
                listOf(
                    SettingTile.ActionTile(
                        title = stringResource(R.string.about_license),
                        leading = { SettingsTileIcon(R.drawable.license_24px) },
                        onClick = { navController.navigate("LICENSE") }
                    ),
                    SettingTile.ActionTile(
                        title = stringResource(R.string.about_privacy_policy),
                        leading = { SettingsTileIcon(R.drawable.policy_24px) },
                        onClick = { navController.navigate("privacy_policy") }
                    ),
                    SettingTile.ActionTile(
                        title = stringResource(R.string.about_terms_conditions),
                        leading = { SettingsTileIcon(R.drawable.text_snippet_24px) },
                        onClick = { navController.navigate("terms_conditions") }
                    ),
                )
            )

            // Loading gives an empty section, Failed a single tile that retries with
            // loadChangelog, and Loaded one text tile per release. A release's title is its name,
            // else its tag, else empty. Its description joins the tag and a non-blank body with a
            // newline, so a release with no name, tag v2 and a blank body gives title v2 and
            // description v2.
            SettingSection(
                when (val state = changelog) {
                    ChangelogState.Loading -> emptyList()
                    is ChangelogState.Failed -> listOf(
                        SettingTile.ActionTile(
                            title = stringResource(R.string.about_changelog_failed),
                            leading = { SettingsTileIcon(R.drawable.refresh_24px) },
                            onClick = { viewModel.loadChangelog() }
                        )
                    )

                    is ChangelogState.Loaded -> state.releases.map { release ->
                        SettingTile.TextTile(
                            title = release.name ?: release.tagName.orEmpty(),
                            description = listOfNotNull(release.tagName, release.body?.takeIf { it.isNotBlank() })
                                .joinToString("\n")
                        )
                    }
                },
                title = stringResource(R.string.about_changelog)
            )

            // Uses the same bottom spacing as SettingsScreen: the system-bar inset plus 30 dp.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
        }
    }
}
