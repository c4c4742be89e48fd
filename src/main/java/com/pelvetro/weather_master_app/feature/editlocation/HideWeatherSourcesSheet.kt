/*
 * Passed as the weather sources sheet's onDismiss; calling it sets only that sheet's open flag to
 * false.
 */
package com.pelvetro.weather_master_app.feature.editlocation

/**
 * Holds the view model so the sheet's dismiss action is a stable object that closes the weather
 * sources sheet.
 */
internal class HideWeatherSourcesSheet(private val viewModel: EditLocationViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.hideWeatherSourcesForLocationSheet()
}
