package com.pelvetro.weather_master_app.feature.settings.about.license

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.feature.settings.about.RepositoryFileScreen

/** The app's license: the LICENSE file of its repository, opened in the browser. */
@Composable
fun LicenseScreen(navController: NavController) =
    RepositoryFileScreen(navController, stringResource(R.string.about_license), "blob/main/LICENSE")
