/*
 * Keeps WeatherBlocksStore a copy of what the repository holds: load replaces the store's blocks
 * with the stored ones.
 */
package com.pelvetro.weather_master_app.core.managers

import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlock
import com.pelvetro.weather_master_app.data.repository.WeatherBlocksRepository
import com.pelvetro.weather_master_app.data.store.WeatherBlocksStore

/** Loads the blocks' order and visibility into WeatherBlocksStore and saves the user's changes. */
class WeatherBlocksManager(
    private val weatherBlocksRepository: WeatherBlocksRepository,
    private val weatherBlocksStore: WeatherBlocksStore,
) {
    suspend fun load() {
        weatherBlocksStore.setBlocks(weatherBlocksRepository.getBlocks())
    }

    /** Saves the main (isDaily false) or daily blocks in the given order. */
    suspend fun saveBlocks(blocks: List<WeatherBlock>, isDaily: Boolean) {
        weatherBlocksRepository.saveBlocks(blocks, isDaily)
        // Reading back after saving makes the store show the saved state of both the main and the
        // daily lists, not just the list passed in.
        load()
    }
}
