/*
 * Lists the layouts a widget can use, each with its display label; as a serializable enum it is
 * encoded by entry name.
 */
package com.pelvetro.weather_master_app.widgets.model

import kotlinx.serialization.Serializable

/**
 * Layout a widget is drawn in; the label names it on the config screens.
 */
@Serializable
enum class WidgetVariant(val label: String) {
    LARGE("Large"),
    COMPACT("Compact"),
    SMALL("Small"),
    DATE("Date"),
    DATE_PILL("Date pill"),
    CLOCK_DATE("Clock and date"),
    CLOCK_VERTICAL("Vertical clock"),
    CLOCK_HORIZONTAL("Horizontal clock"),
}
