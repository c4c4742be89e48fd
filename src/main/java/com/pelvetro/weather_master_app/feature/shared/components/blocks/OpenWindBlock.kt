/*
 * A no-argument function object bound to onClickBlock, used by WeatherBlockItem as WindBlock's
 * click handler.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

internal class OpenWindBlock(private val onClickBlock: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        // Opens the block screen for the wind block.
        onClickBlock("wind")
    }

}
