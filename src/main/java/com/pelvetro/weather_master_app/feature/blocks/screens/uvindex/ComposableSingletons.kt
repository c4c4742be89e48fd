package com.pelvetro.weather_master_app.feature.blocks.screens.uvindex

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCardText

// Body of the "about" card on the UV index screen
internal val uvIndexAboutContent: @Composable () -> Unit = {
    AboutCardText(stringResource(R.string.weather_about_uv_index))
}
