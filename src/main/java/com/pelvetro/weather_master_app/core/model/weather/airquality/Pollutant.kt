/*
 * Six pollutants, each holding a string resource id for its full label; label is an Int, so it
 * must be resolved before display.
 */
package com.pelvetro.weather_master_app.core.model.weather.airquality

import androidx.annotation.StringRes
import com.pelvetro.weather_master_app.R

enum class Pollutant(@StringRes val label: Int) {
    PM25(R.string.aqi_PM25_full_label),
    PM10(R.string.aqi_PM10_full_label),
    O3(R.string.aqi_O3_full_label),
    NO2(R.string.aqi_NO2_full_label),
    CO(R.string.aqi_CO_full_label),
    SO2(R.string.aqi_SO2_full_label)
}
