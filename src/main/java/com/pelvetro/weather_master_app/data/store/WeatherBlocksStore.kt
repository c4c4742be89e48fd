/*
 * Keeps the user's weather blocks split for two screens; setBlocks takes one mixed list and
 * rebuilds the whole state from it.
 */
package com.pelvetro.weather_master_app.data.store

import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/** The blocks of the main screen and of the daily screen, each list in display order. */
data class WeatherBlocksStoreState(
    val blocks: List<WeatherBlock> = emptyList(),
    val dailyBlocks: List<WeatherBlock> = emptyList(),
)

@Singleton
class WeatherBlocksStore @Inject constructor() {
    private val _data = MutableStateFlow(WeatherBlocksStoreState())

    fun getData(): StateFlow<WeatherBlocksStoreState> = _data.asStateFlow()

    fun setBlocks(blocks: List<WeatherBlock>) {
        // Each block goes to exactly one list, chosen by isDaily. sortedBy is stable, so blocks
        // with equal positions keep their input order.
        _data.value = WeatherBlocksStoreState(
            blocks = blocks.filter { !it.isDaily }.sortedBy { it.position },
            dailyBlocks = blocks.filter { it.isDaily }.sortedBy { it.position }
        )
    }
}
