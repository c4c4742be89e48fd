package com.pelvetro.weather_master_app.feature.settings.about.privacy

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.feature.settings.about.RepositoryFileScreen

/** The privacy policy: the PRIVACY.md file of its repository, opened in the browser. */
@Composable
fun PrivacyPolicyScreen(navController: NavController) =
    RepositoryFileScreen(navController, stringResource(R.string.about_privacy_policy), "blob/main/PRIVACY.md")
