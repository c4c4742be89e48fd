/*
 * WeatherBlockItem uses an instance of this as UvIndexBlock's onClick, bound to the cell's
 * onClickBlock.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

internal class OpenUvIndexBlock(private val onClickBlock: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        // Opens the block screen for the UV index block.
        onClickBlock("uv_index")
    }

}
