package com.pelvetro.weather_master_app.feature.blocks.screens.visibility

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCardText

// Body of the "about" card on the visibility screen
internal val visibilityAboutContent: @Composable () -> Unit = {
    AboutCardText(stringResource(R.string.weather_visibility_about))
}
