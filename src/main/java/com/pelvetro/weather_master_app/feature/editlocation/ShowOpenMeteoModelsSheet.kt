/*
 * Passed as the Open-Meteo model tile's onClick; calling it sets that sheet's open flag to true.
 */
package com.pelvetro.weather_master_app.feature.editlocation

/**
 * Wraps the view model so opening the Open-Meteo models sheet is one stable, reusable action.
 */
internal class ShowOpenMeteoModelsSheet(private val viewModel: EditLocationViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.showOpenMeteoModelsSheet()
}
