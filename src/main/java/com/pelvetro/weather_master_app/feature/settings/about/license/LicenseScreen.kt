package com.pelvetro.weather_master_app.feature.settings.about.license

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon
import com.pelvetro.weather_master_app.feature.settings.about.REPOSITORY_URL

/** The app's license: the LICENSE file of its repository, opened in the browser. */
@Composable
fun LicenseScreen(navController: NavController) {
    val uriHandler = LocalUriHandler.current
    val licenseUrl = "$REPOSITORY_URL/blob/main/LICENSE"

    LargeTopBarScaffold(
        title = stringResource(R.string.about_license),
        navIcon = { NavigateUpBtn(navController) }
    ) { innerPadding ->
        androidx.compose.foundation.layout.Column(Modifier.padding(innerPadding)) {
            SettingSection(
                listOf(
                    SettingTile.ActionTile(
                        title = stringResource(R.string.about_license),
                        description = licenseUrl,
                        leading = { SettingsTileIcon(R.drawable.open_in_new_24px) },
                        onClick = { uriHandler.openUri(licenseUrl) }
                    )
                )
            )
        }
    }
}
