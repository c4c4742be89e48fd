/*
 * Maps a grid index to an item key by applying key to items[index].
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

class WeatherBlocksItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
