/*
 * A plain value holder for display text that is already resolved: a headline, its description and
 * a scale string.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.visibility

internal data class VisibilityScaleInfo(
    val headline: String,
    val description: String,
    val scale: String
)
