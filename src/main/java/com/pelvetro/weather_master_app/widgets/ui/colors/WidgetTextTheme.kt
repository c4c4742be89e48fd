/*
 * Text colour choices for the widget, each carrying the string resource shown as its setting
 * label.
 */
package com.pelvetro.weather_master_app.widgets.ui.colors

import androidx.annotation.StringRes
import com.pelvetro.weather_master_app.R

enum class WidgetTextTheme(@StringRes val label: Int) {
    WHITE(R.string.setting_light_theme),
    BLACK(R.string.setting_dark_theme),
    AUTO(R.string.setting_system_theme)
}
