/*
 * Holds current and hourly air quality and turns it into a US AQI, a level and a bar fraction. aqi
 * prefers the value the source gave; otherwise getAqiFromValues runs each pollutant through
 * subIndex against its breakpoint table and keeps the worst. getAqiLevel and getAqiBarValue then
 * work from that one number.
 */
package com.pelvetro.weather_master_app.core.model.domain.airquality

import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityLevel
import kotlin.math.roundToInt

data class AirQuality(
    val current: AirQualityCurrent?,
    val hourly: List<AirQualityHourly>
) {
    /**
     * The source's US AQI, else the one computed from the current concentrations, else 0.
     */
    val aqi: Int
        get() = current?.usAqi ?: current?.let {
            // This is reached only when current exists but has no usAqi, and it never yields null,
            // so the final 0 applies only when current is null.
            getAqiFromValues(
                it.carbonMonoxide, it.pm25, it.nitrogenDioxide, it.ozone, it.pm10, it.sulphurDioxide
            )
        } ?: 0

    /**
     * US EPA AQI from concentrations in µg/m³: the highest of the pollutants' sub-indices, each
     * interpolated linearly between the EPA breakpoints (gases converted to ppb/ppm at 25 °C).
     * Missing values are skipped; with none at all the result is 0.
     */
    fun getAqiFromValues(
        carbonMonoxide: Double?,
        pm25: Double?,
        nitrogenDioxide: Double?,
        ozone: Double?,
        pm10: Double?,
        sulphurDioxide: Double?,
    ): Int = listOfNotNull(
        carbonMonoxide?.let { subIndex(it * CO_UG_TO_PPM, CO_BREAKPOINTS) },
        pm25?.let { subIndex(it, PM25_BREAKPOINTS) },
        nitrogenDioxide?.let { subIndex(it * NO2_UG_TO_PPB, NO2_BREAKPOINTS) },
        ozone?.let { subIndex(it * O3_UG_TO_PPB, O3_BREAKPOINTS) },
        pm10?.let { subIndex(it, PM10_BREAKPOINTS) },
        sulphurDioxide?.let { subIndex(it * SO2_UG_TO_PPB, SO2_BREAKPOINTS) },
    ).maxOrNull() ?: 0

    /**
     * Each band includes its top value: 50 is GOOD and 51 FAIR. Anything above 300 is HAZARDOUS,
     * and 0 or negatives are GOOD.
     */
    fun getAqiLevel(aqi: Int): AirQualityLevel = when {
        aqi <= 50 -> AirQualityLevel.GOOD
        aqi <= 100 -> AirQualityLevel.FAIR
        aqi <= 150 -> AirQualityLevel.MODERATE
        aqi <= 200 -> AirQualityLevel.POOR
        aqi <= 300 -> AirQualityLevel.VERY_POOR
        else -> AirQualityLevel.HAZARDOUS
    }

    /**
     * How full the AQI bar is, 0 to 1, where 500 (the top of the scale) fills it.
     */
    fun getAqiBarValue(aqi: Int): Float = (aqi / AQI_MAX.toFloat()).coerceIn(0f, 1f)

    private companion object {
        // For the bar, an AQI of 250 gives 250 / 500 = 0.5, and 600 is capped at 1.
        const val AQI_MAX = 500
        // This is the index at each band edge. Entry i pairs with entry i of every breakpoint
        // table, so all tables need the same seven entries.
        val AQI_STEPS = doubleArrayOf(0.0, 50.0, 100.0, 150.0, 200.0, 300.0, 500.0)

        // Upper concentration of each band, matching AQI_STEPS
        val PM25_BREAKPOINTS = doubleArrayOf(0.0, 12.0, 35.4, 55.4, 150.4, 250.4, 500.4)
        val PM10_BREAKPOINTS = doubleArrayOf(0.0, 54.0, 154.0, 254.0, 354.0, 424.0, 604.0)
        val O3_BREAKPOINTS = doubleArrayOf(0.0, 54.0, 70.0, 85.0, 105.0, 200.0, 604.0)
        val NO2_BREAKPOINTS = doubleArrayOf(0.0, 53.0, 100.0, 360.0, 649.0, 1249.0, 2049.0)
        val SO2_BREAKPOINTS = doubleArrayOf(0.0, 35.0, 75.0, 185.0, 304.0, 604.0, 1004.0)
        val CO_BREAKPOINTS = doubleArrayOf(0.0, 4.4, 9.4, 12.4, 15.4, 30.4, 50.4)

        // µg/m³ to ppb (ppm for CO) at 25 °C: 24.45 / molar mass
        const val O3_UG_TO_PPB = 24.45 / 48.00
        const val NO2_UG_TO_PPB = 24.45 / 46.01
        const val SO2_UG_TO_PPB = 24.45 / 64.07
        const val CO_UG_TO_PPM = 24.45 / 28.01 / 1000.0

        fun subIndex(concentration: Double, breakpoints: DoubleArray): Int {
            if (concentration <= 0.0) return 0
            // At or above the last breakpoint the index is capped at 500, which also guarantees
            // the search below finds a band.
            if (concentration >= breakpoints.last()) return AQI_MAX
            // The first breakpoint at or above the value closes its band. For example, PM2.5 of 20
            // µg/m³ stops at 35.4, so band 2 spans 12 to 35.4.
            val band = (1 until breakpoints.size).first { concentration <= breakpoints[it] }
            val cLow = breakpoints[band - 1]
            val cHigh = breakpoints[band]
            val iLow = AQI_STEPS[band - 1]
            val iHigh = AQI_STEPS[band]
            // Interpolation inside that band gives 50 + (100 − 50) × (20 − 12) / (35.4 − 12) ≈
            // 67.1, which rounds to 67 and which getAqiLevel calls FAIR.
            return (iLow + (iHigh - iLow) * (concentration - cLow) / (cHigh - cLow)).roundToInt()
        }
    }
}
