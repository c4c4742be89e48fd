/*
 * Renders one cell of a reorderable grid of weather blocks. An instance is built with the block
 * list, the drag state and every piece of weather data a block could need, and the grid then calls
 * it with a cell index. It looks up the block at that index and wraps it in a ReorderableItem,
 * whose drag flag drives the elevation, scale and background animations of a Surface. It then
 * picks the card composable by the block's type. The isOnlyPrecipitationData flag decides which
 * types draw content, and onClickBlock receives the tapped block.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

import android.content.Context

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlock
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlockType
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.prefs.AppPrefsState

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

/**
 * The class implements the composable extension-function type used for lazy grid item content,
 * with the receiver passed as the first parameter of invoke, so an instance can be handed straight
 * to the grid as item content. Every input is a private val fixed at construction, so showing new
 * data or a new block order takes a new instance.
 */
class WeatherBlocksItemContent(
    private val items: List<WeatherBlock>,
    private val reorderableState: ReorderableLazyGridState,
    private val weather: Weather,
    private val units: WeatherUnits?,
    private val onClickBlock: (WeatherBlock) -> Unit,
    private val isDaily: Boolean,
    private val dailyIndex: Int,
    private val context: Context,
    private val prefs: AppPrefsState,
    private val airQuality: AirQuality,
    private val rainForTheDay: Double,
    private val isOnlyPrecipitationData: Boolean,
    private val snowForTheDay: Double
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // The index comes from the grid and must be below items.size, so the grid's item count has
        // to come from this same list; otherwise this lookup throws IndexOutOfBoundsException.
        val block = items[index]
        // ReorderableItem finds its lazy item by key, so this string has to equal the key the grid
        // gives the same block. Putting the type after the id keeps apart blocks that share an id,
        // for example id 3 yields "3_HEADER" and "3_UV_INDEX". The content lambda receives
        // isDragging, which every animation below follows.
        scope.ReorderableItem(
            state = reorderableState,
            key = "${block.id}_${block.type}"

        ) { isDragging ->
            val elevation by animateDpAsState(
                targetValue = if (isDragging) 8.dp else 0.dp,
                label = "drag-elevation"
            )

            // A medium-bouncy, low-stiffness spring makes the card overshoot 1.08 a little when
            // lifted and dip past 1 before settling when dropped, rather than changing in a
            // straight line.
            val scale by animateFloatAsState(
                targetValue = if (isDragging) 1.08f else 1f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessLow
                ),
                label = "drag-scale"
            )

            // At rest the Surface is transparent and adds no fill of its own; only while dragging
            // is it filled with the theme's surface color.
            val bgColor by animateColorAsState(
                targetValue = if (isDragging)
                    MaterialTheme.colorScheme.surface
                else
                    Color.Transparent,
                label = "drag-bg"
            )

            // The shadow never drops below 1.dp: a drag raises the elevation to 8.dp, and at rest
            // it animates to 0.dp, which maxOf lifts back to 1.dp, so a midway value of 0.5.dp
            // still casts a 1.dp shadow.
            Surface(
                color = bgColor,
                shadowElevation = maxOf(elevation, 1.dp),
                shape = MaterialTheme.shapes.large,
                modifier = Modifier.graphicsLayer {
                    // Scaling inside graphicsLayer changes only drawing, not the measured size, so
                    // the grid and the neighbouring cells do not shift while a card grows to 1.08.
                    this.scaleX = scale
                    this.scaleY = scale
                },
            ) {
                // animateContentSize smooths size changes of whichever card is inside, for example
                // when isOnlyPrecipitationData changes and a gated card appears or disappears.
                Box(modifier = Modifier.animateContentSize()) {
                    // One branch per block type picks the card. Click handling differs by branch:
                    // CURRENT_TODAY, WIND_STATS, HEADER and HOURLY_FORECAST forward a click only
                    // when block.enabled is true, the others forward it regardless, and
                    // RAIN_PROBABILITY_TABLE gets no click handler.
                    when (block.type) {
                        WeatherBlockType.CURRENT_TODAY -> {
                            // block.enabled is read when the tap happens, so a disabled block
                            // still renders normally but ignores taps.
                            BlockCurrentToday(weather = weather, units = units, onClick = {
                                if (block.enabled) onClickBlock(block)
                            }, isDragging = isDragging)
                        }

                        WeatherBlockType.TODAY_STATS_CARD -> {
                            // This is the full stats card; the TODAY_STATS_CARD_COMPACT branch
                            // makes the same call with compact = true.
                            BlockTodayStatsCard(
                                weather = weather,
                                units = units,
                                onClick = {
                                    onClickBlock(block)
                                },
                                isDragging = isDragging,
                                isDaily = isDaily,
                                dailyIndex = dailyIndex,
                                compact = false,
                                context = context,
                                prefs = prefs
                            )
                        }

                        // Identical to the branch above except for compact = true, so both types
                        // share one card and all of its other inputs.
                        WeatherBlockType.TODAY_STATS_CARD_COMPACT -> {
                            BlockTodayStatsCard(
                                weather = weather,
                                units = units,
                                onClick = {
                                    onClickBlock(block)
                                },
                                isDragging = isDragging,
                                isDaily = isDaily,
                                dailyIndex = dailyIndex,
                                compact = true,
                                context = context,
                                prefs = prefs
                            )
                        }

                        WeatherBlockType.WIND_STATS -> {
                            BlockWindCard(
                                weather = weather,
                                units = units,
                                onClick = {
                                    if (block.enabled) onClickBlock(block)
                                },
                                isDragging = isDragging,
                                context = context,
                                prefs = prefs,
                                isDaily = isDaily,
                                dailyIndex = dailyIndex
                            )
                        }

                        // The header gets only the weather and the drag flag, with no units, prefs
                        // or dailyIndex.
                        WeatherBlockType.HEADER -> {
                            WeatherHeaderCard(
                                weather = weather,
                                isDragging = isDragging,
                                onClick = { if (block.enabled) onClickBlock(block) },
                            )
                        }

                        // The horizontal hourly card is not gated by isOnlyPrecipitationData, so
                        // it still shows in precipitation-only mode, unlike the vertical variant
                        // below.
                        WeatherBlockType.HOURLY_FORECAST -> {
                            HorizontalHourlyCard(
                                weatherData = weather.data,
                                units = units,
                                onClick = { if (block.enabled) onClickBlock(block) },
                                isDragging = isDragging,
                                context = context,
                                isDaily = isDaily,
                                dailyIndex = dailyIndex
                            )
                        }

                        WeatherBlockType.HOURLY_FORECAST_VERTICAL -> {
                            if (!isOnlyPrecipitationData) {
                                VerticalHourlyCard(
                                    weatherData = weather.data,
                                    units = units,
                                    onClick = { onClickBlock(block) },
                                    isDragging = isDragging,
                                    isDaily = isDaily,
                                    dailyIndex = dailyIndex,
                                    prefs = prefs,
                                    context = context
                                )
                            }
                        }

                        WeatherBlockType.RAIN_PROBABILITY_TABLE -> {
                            // The gate is inverted here, so this table appears only in
                            // precipitation-only mode. It is never drawn in the same pass as the
                            // cards gated by !isOnlyPrecipitationData.
                            if (isOnlyPrecipitationData) {
                                ProbabilityForecastTableCard(
                                    weather = weather,
                                    units = units,
                                    isDragging = isDragging,
                                    prefs = prefs,
                                    context = context,
                                    isDaily = isDaily,
                                    dailyIndex = dailyIndex
                                )
                            }
                        }

                        WeatherBlockType.DAILY_FORECAST_LIST -> {
                            if (!isOnlyPrecipitationData) {
                                DailyForecastList(
                                    weatherData = weather.data,
                                    units = units,
                                    onClick = { onClickBlock(block) },
                                    isDragging = isDragging,
                                    context = context,
                                )
                            }
                        }

                        WeatherBlockType.DAILY_FORECAST_TABLE -> {
                            if (!isOnlyPrecipitationData) {
                                DailyForecastTable(
                                    weatherData = weather.data,
                                    units = units,
                                    onClick = { onClickBlock(block) },
                                    isDragging = isDragging,
                                    context = context,
                                )
                            }
                        }

                        WeatherBlockType.DAILY_OVERVIEW -> {
                            if (!isOnlyPrecipitationData) {
                                DailyOverviewCard(
                                    weather = weather,
                                    isDragging = isDragging,
                                    onClick = { onClickBlock(block) },
                                    isDaily = isDaily,
                                    dailyIndex = dailyIndex,
                                    context = context
                                )
                            }
                        }

                        WeatherBlockType.WEATHER_DETAILS -> {
                            if (!isOnlyPrecipitationData) {
                                WeatherDetailsCard(
                                    weather = weather,
                                    units = units,
                                    onClick = { onClickBlock(block) },
                                    isDragging = isDragging,
                                    prefs = prefs,
                                    context = context,
                                    isDaily = isDaily,
                                    dailyIndex = dailyIndex
                                )
                            }
                        }

                        WeatherBlockType.MINI_CHART -> {
                            // This block type renders nothing
                        }

                        // UV index is hidden in precipitation-only mode, and its click skips the
                        // enabled check.
                        WeatherBlockType.UV_INDEX -> {
                            if (!isOnlyPrecipitationData) {
                                UvIndexCard(
                                    weather = weather,
                                    units = units,
                                    isDragging = isDragging,
                                    onClick = {
                                        onClickBlock(block)
                                    },
                                    context = context,
                                    isDaily = isDaily,
                                    dailyIndex = dailyIndex
                                )
                            }

                        }

                        // Air quality is the one card fed from airQuality rather than weather, and
                        // it shows whatever the value of isOnlyPrecipitationData.
                        WeatherBlockType.AIRQUALITY -> {
                            AirQualityCard(
                                airQualityData = airQuality.airQualityData,
                                prefs = prefs,
                                onClick = { onClickBlock(block) },
                                isDragging = isDragging,
                                isDaily = isDaily,
                                dailyIndex = dailyIndex,
                                context = context
                            )
                        }

                        // This card is passed the whole Weather object under the weatherData
                        // parameter, not weather.data as the list and table cards are.
                        WeatherBlockType.OVERVIEW -> {
                            if (!isOnlyPrecipitationData) {
                                CurrentDayForecastDetailsCard(
                                    weatherData = weather,
                                    units = units,
                                    isDragging = isDragging,
                                    onClick = { onClickBlock(block) },
                                    context = context,
                                    isDaily = isDaily,
                                    dailyIndex = dailyIndex
                                )
                            }
                        }

                        // Astronomy is not gated and shows in both modes.
                        WeatherBlockType.ASTRONOMY -> {
                            AstronomyCard(
                                weatherData = weather.data,
                                units = units,
                                prefs = prefs,
                                onClick = { onClickBlock(block) },
                                isDragging = isDragging,
                                context = context,
                                isDaily = isDaily,
                                dailyIndex = dailyIndex
                            )
                        }

                        // Both rainToday and rainTomorrow get rainForTheDay, with showTomorrow
                        // false. No drag flag is passed, so this card gets its drag effects only
                        // from the surrounding Surface.
                        WeatherBlockType.RAIN_SUMMARY_STATS -> {
                            RainSummaryCard(
                                rainToday = rainForTheDay,
                                rainTomorrow = rainForTheDay,
                                showTomorrow = false,
                                onClick = { onClickBlock(block) }
                            )
                        }

                        // Same pattern as the rain summary, fed from snowForTheDay.
                        WeatherBlockType.SNOW_SUMMARY_STATS -> {
                            SnowSummaryCard(
                                snowToday = snowForTheDay,
                                snowTomorrow = snowForTheDay,
                                showTomorrow = false,
                                onClick = { onClickBlock(block) }
                            )
                        }
                    }

                }
            }
        }
    }
}
