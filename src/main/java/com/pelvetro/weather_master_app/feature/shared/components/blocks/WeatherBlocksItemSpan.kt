/*
 * Adapts a span function written over item objects into the index-based form a lazy grid expects,
 * by looking up items[index] and passing it on with the span scope.
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class WeatherBlocksItemSpan(
    private val span: (LazyGridItemSpanScope, Any) -> GridItemSpan,
    private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        return span(scope, items[index])
    }
}
