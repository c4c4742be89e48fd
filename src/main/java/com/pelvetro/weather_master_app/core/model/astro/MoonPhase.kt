/*
 * Ties each moon phase to its display-name and icon resources; the constants follow the lunar
 * cycle, so their declared order matters.
 */
package com.pelvetro.weather_master_app.core.model.astro

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelvetro.weather_master_app.R

/**
 * The eight named phases, in the order of the lunar cycle.
 */
enum class MoonPhase(@StringRes val displayName: Int, @DrawableRes val icon: Int) {
    NEW_MOON(R.string.moonphase_new_moon, R.drawable.moonphase_new_moon),
    WAXING_CRESCENT(R.string.moonphase_waxing_crescent, R.drawable.moonphase_waxing_crescent),
    FIRST_QUARTER(R.string.moonphase_first_quarter, R.drawable.moonphase_first_quarter),
    WAXING_GIBBOUS(R.string.moonphase_waxing_gibbous, R.drawable.moonphase_waxing_gibbous),
    FULL_MOON(R.string.moonphase_full_moon, R.drawable.moonphase_full_moon),
    WANING_GIBBOUS(R.string.moonphase_waning_gibbous, R.drawable.moonphase_waning_gibbous),
    LAST_QUARTER(R.string.moonphase_last_quarter, R.drawable.moonphase_third_quarter),
    WANING_CRESCENT(R.string.moonphase_waning_crescent, R.drawable.moonphase_waning_crescent),
    /**
     * This is the fallback when no phase is known: the generic no-data text with the new-moon
     * icon. It comes after the eight phases, so their ordinals stay 0 to 7 in cycle order.
     */
    UNKNOWN(R.string.weather_no_data, R.drawable.moonphase_new_moon)
}
