/*
 * WeatherBlockItem creates one of these for VisibilityBlock's click each time the cell recomposes.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

internal class OpenVisibilityBlock(private val onClickBlock: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        // Opens the block screen for the visibility block.
        onClickBlock("visibility")
    }

}
