/*
 * Renders one cell of the blocks grid. The tile is wrapped in a reorderable item, scaled up while
 * dragged, and chosen by the block's type. Each tile gets a no-argument click handler that calls
 * onClickBlock with a fixed route name, either through an Open… class or an inline lambda. The
 * moon and sun tiles both lead to "sun_moon".
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

import android.content.Context
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlock
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlockType
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.prefs.AppPrefsState
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

/**
 * One cell of WeatherBlocks: the block's tile, draggable after a long press to reorder the grid.
 * A click opens the block's screen (its route name is given to onClickBlock).
 */
@Composable
fun LazyGridItemScope.WeatherBlockItem(
    block: WeatherBlock,
    lazyState: ReorderableLazyGridState,
    weather: Weather,
    units: WeatherUnits,
    onClickBlock: (String) -> Unit,
    isDaily: Boolean,
    dailyIndex: Int,
    context: Context,
    appPrefsState: AppPrefsState,
    quality: AirQuality?,
    rainForTheDay: Double,
    isSnowProviderComingSoon: Boolean,
    snowForTheDay: Double
) {
    // The key joins id and type, so id 3 of RAIN_BLOCK gives "3_RAIN_BLOCK". The reorder state
    // finds items by key, so this must be unique in the grid and equal to the key the grid item
    // uses.
    ReorderableItem(lazyState, key = "${block.id}_${block.type}") { isDragging ->
        val scale by animateFloatAsState(
            targetValue = if (isDragging) 1.05f else 1f,
            animationSpec = spring(Spring.DampingRatioMediumBouncy, Spring.StiffnessLow),
            label = "drag-scale"
        )
        // graphicsLayer scales only the drawing, not the layout, so growing by 5% while dragged
        // does not push neighbouring cells. The spring lets the tile overshoot slightly on its way
        // back to 1. longPressDraggableHandle makes the whole tile the drag handle, started by a
        // long press.
        val modifier = Modifier
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .longPressDraggableHandle()
        Box(modifier) {
            // Arguments are positional and their order differs between tiles; HumidityBlock takes
            // its click before isDaily, for example. Each call must follow its own block's
            // signature.
            when (block.type) {
                WeatherBlockType.WIND_BLOCK -> WindBlock(
                    weather, context, isDaily, dailyIndex, units,
                    OpenWindBlock(onClickBlock)
                )

                WeatherBlockType.HUMIDITY_BLOCK -> HumidityBlock(
                    weather, units, OpenHumidityBlock(onClickBlock), isDaily, dailyIndex
                )

                WeatherBlockType.PRESSURE_BLOCK -> PressureBlock(
                    weather, units, context, isDaily, dailyIndex
                ) { onClickBlock("pressure") }

                WeatherBlockType.VISIBILITY_BLOCK -> VisibilityBlock(
                    weather, units, context, isDaily, dailyIndex,
                    OpenVisibilityBlock(onClickBlock)
                )

                // Moon and sun share the "sun_moon" route, and neither uses isDaily.
                WeatherBlockType.MOON_BLOCK -> MoonBlock(weather, dailyIndex, appPrefsState) { onClickBlock("sun_moon") }
                WeatherBlockType.SUN_BLOCK -> SunBlock(weather, dailyIndex, appPrefsState) { onClickBlock("sun_moon") }
                // A source without snowfall data gives no total to show.
                WeatherBlockType.SNOW_BLOCK -> if (!isSnowProviderComingSoon) {
                    // When the flag is set the Box stays empty but keeps its slot and key in the
                    // grid.
                    SnowBlock(snowForTheDay, context, units) { onClickBlock("snow") }
                }

                WeatherBlockType.UV_INDEX_BLOCK -> UvIndexBlock(
                    weather, context, isDaily, dailyIndex,
                    OpenUvIndexBlock(onClickBlock)
                )

                // quality may be null and is passed through unchanged; AirQualityBlock decides
                // what to show for it.
                WeatherBlockType.AIR_QUALITY_BLOCK -> AirQualityBlock(quality, context) { onClickBlock("airquality") }
                // The rain and snow totals arrive precomputed from the caller, and these tiles
                // receive neither isDaily nor dailyIndex.
                WeatherBlockType.RAIN_BLOCK -> RainBlock(rainForTheDay, context, units) { onClickBlock("rain") }
            }
        }
    }
}
