/*
 * Wraps onClickBlock as a no-argument function, so a block tile can take it directly as its click
 * handler.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

/**
 * A click handler bound to a fixed block id.
 */
internal class OpenHumidityBlock(
    private val onClickBlock: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Opens the block screen for the humidity block.
        onClickBlock("humidity")
    }

}
