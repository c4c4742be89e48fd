/*
 * Wraps a MainScreenViewModel call as a no-argument function value for callers.
 */
package com.pelvetro.weather_master_app.feature.main

internal class ShowWeatherSourcesInfoAction(private val receiver: MainScreenViewModel) :
    () -> Unit {
    override fun invoke() = receiver.showWeatherSourcesInfoForLocationSheet()
}
