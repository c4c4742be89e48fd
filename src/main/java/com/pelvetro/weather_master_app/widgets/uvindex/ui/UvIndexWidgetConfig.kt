package com.pelvetro.weather_master_app.widgets.uvindex.ui

import androidx.compose.runtime.Composable
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.weather5.ui.Weather5WidgetConfig

/**
 * The UV index widget takes the same colour and size options as Weather 5.
 */
@Composable
fun UvIndexWidgetConfig(onConfirm: (WidgetConfig) -> Unit) = Weather5WidgetConfig(onConfirm)
