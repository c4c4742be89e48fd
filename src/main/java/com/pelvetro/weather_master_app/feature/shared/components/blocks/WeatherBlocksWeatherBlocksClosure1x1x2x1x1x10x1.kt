package com.pelvetro.weather_master_app.feature.shared.components.blocks

internal class WeatherBlocksWeatherBlocksClosure1x1x2x1x1x10x1(private val onClickBlock: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        // Opens the block screen for the wind block.
        onClickBlock("wind")
    }

}
