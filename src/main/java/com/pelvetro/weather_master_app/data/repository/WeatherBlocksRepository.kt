/*
 * Reads and rewrites the stored block rows through WeatherBlocksDao, with both paths serialised on
 * one Mutex. getBlocks backfills absent types for each screen and returns the full list.
 * saveBlocks rewrites one screen's list, taking positions from list order.
 */
package com.pelvetro.weather_master_app.data.repository

import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlock
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlockType
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherBlocksDao
import com.pelvetro.weather_master_app.data.local.entity.weather.blocks.WeatherBlockEntity
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The order and visibility of the weather blocks, for the main screen and the daily screen. On
 * first use (or when a block type is missing after an update) every block type is added, in the
 * enum's order, after the stored ones.
 */
class WeatherBlocksRepository @Inject constructor(private val weatherBlocksDao: WeatherBlocksDao) {
    // The main screen and the shared view model load the blocks at the same time on start, and a drag
    // saves at each move; one at a time, so the missing ones are added once and each save is whole.
    private val mutex = Mutex()

    suspend fun getBlocks(): List<WeatherBlock> = mutex.withLock {
        val stored = weatherBlocksDao.getBlocks()
        // Runs once for the main screen (false) and once for the daily screen (true). Missing
        // types get positions after the stored count: with 3 stored main blocks and 2 missing
        // types, the new ones get positions 3 and 4.
        val missing = listOf(false, true).flatMap { isDaily ->
            val have = stored.filter { it.isDaily == isDaily }
            val haveTypes = have.map { it.type }.toSet()
            WeatherBlockType.entries.filter { it !in haveTypes }.mapIndexed { i, type ->
                WeatherBlockEntity(isDaily = isDaily, type = type, position = have.size + i)
            }
        }
        if (missing.isNotEmpty()) weatherBlocksDao.insertBlocks(missing)
        // Reads again so the result holds the inserted rows as they were stored.
        weatherBlocksDao.getBlocks().map { it.toDomain() }
    }

    /** Replaces the main (isDaily false) or daily blocks with the given list, positions as listed. */
    suspend fun saveBlocks(blocks: List<WeatherBlock>, isDaily: Boolean) = mutex.withLock {
        // Clearing and inserting happen inside the same lock, so no getBlocks call can see the
        // emptied list and backfill it. Block ids are not carried over; the saved rows are new.
        if (isDaily) weatherBlocksDao.clearDailyBlocks() else weatherBlocksDao.clearMainBlocks()
        weatherBlocksDao.insertBlocks(blocks.mapIndexed { i, b ->
            WeatherBlockEntity(isDaily = isDaily, type = b.type, isHidden = b.isHidden, position = i)
        })
    }
}

private fun WeatherBlockEntity.toDomain() = WeatherBlock(id, isDaily, type, isHidden, position)
