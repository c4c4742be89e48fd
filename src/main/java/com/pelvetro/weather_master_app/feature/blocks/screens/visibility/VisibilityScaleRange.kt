/*
 * One visibility band, keeping its text as string resource ids to resolve later, plus a separate
 * preformatted scale string for each unit.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.visibility

import androidx.annotation.StringRes

internal data class VisibilityScaleRange(
    @param:StringRes val headlineRes: Int,
    @param:StringRes val descriptionRes: Int,
    val kmScale: String,
    val miScale: String,
    val mScale: String
)
