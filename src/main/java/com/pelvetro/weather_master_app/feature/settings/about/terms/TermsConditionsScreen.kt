/*
 * Renders the terms and conditions screen as a large top bar scaffold, titled from a string
 * resource.
 */
package com.pelvetro.weather_master_app.feature.settings.about.terms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn

@Composable
fun TermsConditionsScreen(navController: NavController) {
    // The nav icon slot gets NavigateUpBtn, which receives the same NavController the screen was
    // given.
    LargeTopBarScaffold(
        title = stringResource(R.string.about_terms_conditions),
        navIcon = { NavigateUpBtn(navController) }
    ) {

    }
}
