/*
 * Filters a location's configured weather blocks down to those that have data for the current
 * conditions or for one chosen day, then lays them out in a grid that supports drag-to-reorder.
 * WeatherBlocks turns the Weather, AirQuality and units into a BlockRules value, and shouldShow
 * checks each block against it. The visible blocks become grid items drawn by WeatherBlockItem.
 * Dragging reorders only the visible list and sends the full order, visible then hidden, through
 * onUpdateBlocks. Tapping a block navigates to its block screen.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlock
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlockType
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.prefs.localAppPrefs
import com.pelvetro.weather_master_app.core.ui.navigation.NavRoutes
import com.pelvetro.weather_master_app.core.utils.weather.cache.isCurrentAirQualitySafe
import com.pelvetro.weather_master_app.data.store.WeatherBlocksStoreState
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.rememberReorderableLazyGridState

/**
 * The branches run top to bottom and the first match wins. Hidden blocks and blocks whose daily
 * flag differs from the rules are removed before any per-type data check. Block types with no
 * branch below are always shown.
 */
private fun shouldShow(block: WeatherBlock, rules: BlockRules) = when {
    block.isHidden -> false
    rules.isDaily != block.isDaily -> false

    // The comparison is an exact 0.0 check, so a day with 0.1 mm still shows the rain block. A
    // null conversion result is turned into 0.0 further down, which hides the block.
    rules.rainForTheDay == 0.0 && block.type == WeatherBlockType.RAIN_BLOCK -> false
    rules.snowForTheDay == 0.0 && block.type == WeatherBlockType.SNOW_BLOCK -> false
    !rules.isAirQualityValid && block.type == WeatherBlockType.AIR_QUALITY_BLOCK -> false
    !rules.isUvIndexValid && block.type == WeatherBlockType.UV_INDEX_BLOCK -> false
    !rules.isPressureValid && block.type == WeatherBlockType.PRESSURE_BLOCK -> false
    !rules.isVisibilityValid && block.type == WeatherBlockType.VISIBILITY_BLOCK -> false
    !rules.isWindValid && block.type == WeatherBlockType.WIND_BLOCK -> false
    // The humidity block is hidden only when both humidity and dew point are invalid, because the
    // flag is an OR of the two.
    !rules.isHumidityDewPoint && block.type == WeatherBlockType.HUMIDITY_BLOCK -> false
    !rules.isSunValid && block.type == WeatherBlockType.SUN_BLOCK -> false
    !rules.isMoonValid && block.type == WeatherBlockType.MOON_BLOCK -> false
    else ->
        true
}

@Composable
fun WeatherBlocks(
    weather: Weather,
    airQuality: AirQuality?,
    units: WeatherUnits,
    context: Context,
    blocks: WeatherBlocksStoreState,
    isDaily: Boolean = false,
    onUpdateBlocks: (List<WeatherBlock>) -> Unit,
    dailyIndex: Int = 0,
    navController: NavController,
    fixedGridCells: Boolean = false
) {
    // Picks the daily or the current list. The order of that list is the grid order and the
    // starting point for reordering.
    val blocksToData = if (isDaily) blocks.dailyBlocks else blocks.blocks

    // Every weather.daily[dailyIndex] lookup requires dailyIndex to fall within weather.daily,
    // even when isDaily is false. The rain sum is converted from MM into the user's precipitation
    // unit.
    val rainForTheDay = PrecipitationUnit.MM.convert(
        weather.daily[dailyIndex].rainSum,
        units.precipitationUnit
    ) ?: 0.0

    // The snowfall sum is converted from CM, not MM, into the same user unit.
    val snowForTheDay = PrecipitationUnit.CM.convert(
        weather.daily[dailyIndex].snowfallSum,
        units.precipitationUnit
    ) ?: 0.0


    // This value is only passed through to each item and plays no part in filtering.
    val isSnowProviderComingSoon = !weather.location.source.providesSnowFall()

    val isAirQualityValid = airQuality != null && isCurrentAirQualitySafe(airQuality)

    // UV needs both the day's maximum and the current value to be valid, in daily mode as well.
    val isUvIndexValid = weather.daily[dailyIndex].isUvIndexMaxValid && weather.current.isUvIndexValid

    // Pressure, visibility and wind read the chosen day in daily mode and current conditions
    // otherwise.
    val isPressureValid = if (isDaily) weather.daily[dailyIndex].isPressureValid
    else weather.current.isPressureValid

    val isVisibilityValid = if (isDaily) weather.daily[dailyIndex].isVisibilityValid
    else weather.current.isVisibilityValid

    val isWindValid =
        if (isDaily) weather.daily[dailyIndex].isWindSpeedValid
        else weather.current.isWindSpeedValid

    val isHumidityDewPoint = if (isDaily) weather.daily[dailyIndex].isHumidityValid
            || weather.daily[dailyIndex].isDewPointValid
    else weather.current.isHumidityValid
            || weather.current.isDewPointValid

    // Sun and moon always come from the day entry, even outside daily mode.
    val isSunValid = weather.daily[dailyIndex].isSunValid

    val isMoonValid = weather.daily[dailyIndex].isMoonValid

    val appPrefs = localAppPrefs.current
    val blockRules = BlockRules(
        isDaily = isDaily,
        rainForTheDay = rainForTheDay,
        snowForTheDay = snowForTheDay,
        isAirQualityValid = isAirQualityValid,
        isUvIndexValid = isUvIndexValid,
        isPressureValid = isPressureValid,
        isVisibilityValid = isVisibilityValid,
        isWindValid = isWindValid,
        isHumidityDewPoint = isHumidityDewPoint,
        isSunValid = isSunValid,
        isMoonValid = isMoonValid
    )


    val visibleBlocks = blocksToData
        .filter { shouldShow(it, blockRules) }

    // Hidden blocks are the rest of the chosen list, kept in their stored order.
    val hiddenBlocks = blocksToData
        .filter { it !in visibleBlocks }

    val gridState = rememberLazyGridState()

    // The keys rebuild the lambda when the location or day changes, so navigation uses up-to-date
    // ids.
    val onClickBlock: (String) -> Unit = remember(navController, weather, dailyIndex) {
        { blockId ->
            navController.navigate(
                NavRoutes.blockScreen(blockId, dailyIndex, weather.location.id)
            )
        }
    }

    // Reorders only the visible blocks, hidden ones are appended after them
    val onMove: suspend CoroutineScope.(
        from: LazyGridItemInfo,
        to: LazyGridItemInfo
    ) -> Unit = remember(onUpdateBlocks, visibleBlocks, hiddenBlocks) {
        { from, to ->
            val reordered = visibleBlocks.toMutableList()
            // Grid indices match visibleBlocks because the grid shows exactly that list. For
            // [A,B,C] moved from 0 to 2, removeAt(0) leaves [B,C], and add(2, A) gives [B,C,A].
            reordered.add(to.index, reordered.removeAt(from.index))
            // Hidden blocks are appended at the end, so any earlier interleaving with visible
            // blocks is lost.
            onUpdateBlocks(reordered + hiddenBlocks)
        }
    }

    // This uses the same gridState that is passed to the grid below, so drag positions line up
    // with the visible items.
    val reorderableState = rememberReorderableLazyGridState(
        lazyGridState = gridState,
        onMove = onMove
    )

    // The grid uses two fixed columns or adaptive columns at least 140dp wide. Keys combine id and
    // type so items keep their identity while being dragged.
    LazyVerticalGrid(
        columns = if (fixedGridCells) GridCells.Fixed(2) else GridCells.Adaptive(minSize = 140.dp),
        modifier = Modifier
            .fillMaxSize()
            .heightIn(max = 1500.dp),
        state = gridState,
        contentPadding = PaddingValues(bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        content = {
            items(visibleBlocks, key = { "${it.id}_${it.type}" }) { block ->
                WeatherBlockItem(
                    block = block,
                    lazyState = reorderableState,
                    weather = weather,
                    units = units,
                    onClickBlock = onClickBlock,
                    isDaily = isDaily,
                    dailyIndex = dailyIndex,
                    context = context,
                    appPrefsState = appPrefs,
                    quality = airQuality,
                    rainForTheDay = rainForTheDay,
                    isSnowProviderComingSoon = isSnowProviderComingSoon,
                    snowForTheDay = snowForTheDay
                )
            }
        }
    )
}
