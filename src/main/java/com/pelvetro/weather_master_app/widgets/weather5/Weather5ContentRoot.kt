/*
 * Entry composable for Weather 5 that only delegates to weather5WidgetContent, which draws the
 * whole body.
 */
package com.pelvetro.weather_master_app.widgets.weather5

import androidx.compose.runtime.Composable

/**
 * Weather 5's body: current weather above a three-day forecast.
 */
@Composable
internal fun Weather5ContentRoot() {
    weather5WidgetContent()
}
