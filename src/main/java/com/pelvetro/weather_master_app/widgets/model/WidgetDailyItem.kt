package com.pelvetro.weather_master_app.widgets.model

import kotlinx.serialization.Serializable

/**
 * One forecast day as the widgets show it: day label, formatted temperatures, condition and icon.
 */
@Serializable
data class WidgetDailyItem(
    val time: String,
    val tempMax: String,
    val tempMin: String,
    val conditionIcon: Int,
    val conditionName: String = "",
)
