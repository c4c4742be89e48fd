package com.pelvetro.weather_master_app.widgets.params

import androidx.compose.ui.unit.DpSize

/**
 * The largest size point that fits in [size] (the smallest one when none fits).
 */
fun getWidgetParams(size: DpSize): DpSize =
    WidgetSizePoints.SIZES
        .filter { it.width <= size.width && it.height <= size.height }
        .maxByOrNull { it.width.value * it.height.value }
        ?: WidgetSizePoints.SMALL
