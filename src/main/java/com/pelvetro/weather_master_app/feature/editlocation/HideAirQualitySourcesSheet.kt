/*
 * Passed as the air-quality sheet's onDismiss; calling it only clears that sheet's open flag in
 * the view model.
 */
package com.pelvetro.weather_master_app.feature.editlocation

/**
 * Wraps the view model so dismissing the air quality sources sheet calls one stable, reusable
 * action.
 */
internal class HideAirQualitySourcesSheet(private val viewModel: EditLocationViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.hideAirQualitySourcesSheet()
}
