/*
 * Shows a scaffold with a back button and a single action tile for one file of the app's
 * repository; LicenseScreen and PrivacyPolicyScreen call it with a title and a path. The tile's
 * description is the full URL, and a tap hands that URL to the composition's UriHandler.
 */
package com.pelvetro.weather_master_app.feature.settings.about

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

/** One file of the app's repository (its path under it), as a tile that opens it in the browser. */
@Composable
internal fun RepositoryFileScreen(navController: NavController, title: String, path: String) {
    val uriHandler = LocalUriHandler.current
    // The path goes after a slash: "blob/main/LICENSE" gives REPOSITORY_URL/blob/main/LICENSE, so
    // paths are passed without a leading slash.
    val url = "$REPOSITORY_URL/$path"

    LargeTopBarScaffold(
        title = title,
        navIcon = { NavigateUpBtn(navController) }
    ) { innerPadding ->
        androidx.compose.foundation.layout.Column(Modifier.padding(innerPadding)) {
            SettingSection(
                listOf(
                    SettingTile.ActionTile(
                        title = title,
                        description = url,
                        leading = { SettingsTileIcon(R.drawable.open_in_new_24px) },
                        onClick = { uriHandler.openUri(url) }
                    )
                )
            )
        }
    }
}
