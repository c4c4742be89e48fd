package com.pelvetro.weather_master_app.feature.blocks.screens.pressure.components

import androidx.compose.runtime.Composable

// Empty slot content for PressureHourlyCard
internal val emptyContent: @Composable () -> Unit = {}
