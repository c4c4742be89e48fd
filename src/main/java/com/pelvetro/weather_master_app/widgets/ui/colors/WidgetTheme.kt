/*
 * Widget background theme choices, each carrying the string resource shown as its setting label.
 * AUTO uses the same label resource as WidgetTextTheme.AUTO.
 */
package com.pelvetro.weather_master_app.widgets.ui.colors

import androidx.annotation.StringRes
import com.pelvetro.weather_master_app.R

enum class WidgetTheme(@StringRes val label: Int)  {
    DARK(R.string.setting_dark_theme),
    LIGHT(R.string.setting_light_theme),
    AUTO(R.string.setting_system_theme),
    TRANSPARENT(R.string.color_transparent)
}
