/*
 * Computes the apparent temperature from temperature, relative humidity and wind speed.
 */
package com.pelvetro.weather_master_app.core.utils.weather.calculations

import kotlin.math.exp

/**
 * Steadman's apparent temperature as used by the Australian Bureau of Meteorology:
 * AT = T + 0.33·e − 0.70·v − 4.00, with T in °C, v the wind speed in m/s and e the water vapour
 * pressure in hPa from the relative humidity (%). Null when any input is missing.
 */
fun computeApparentTemperature(temperature: Double?, humidity: Double?, windSpeed: Double?): Double? {
    if (temperature == null || humidity == null || windSpeed == null) return null
    val vapourPressure =
        humidity / 100.0 * 6.105 * exp(17.27 * temperature / (237.7 + temperature))
    // For example, 25 °C, 50 % and 2 m/s give e ≈ 15.79 hPa, so AT ≈ 25 + 5.21 − 1.40 − 4.00 ≈
    // 24.81 °C.
    return temperature + 0.33 * vapourPressure - 0.70 * windSpeed - 4.00
}
