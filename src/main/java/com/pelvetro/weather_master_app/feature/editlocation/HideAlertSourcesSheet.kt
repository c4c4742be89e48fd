/*
 * Passed as the alert sheet's onDismiss; calling it only clears that sheet's open flag.
 */
package com.pelvetro.weather_master_app.feature.editlocation

/**
 * Wraps the view model so dismissing the alert sources sheet calls one stable, reusable action.
 */
internal class HideAlertSourcesSheet(private val viewModel: EditLocationViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.hideAlertSourcesSheet()
}
