/*
 * Ties each condition to its day and night icons, label and froggy art, and picks the day or night
 * variant from the sun times of a given day. Entries built with the three-argument constructor use
 * one icon and one froggy for both, so toIcon and toFroggy return the same resource for them at
 * any hour. Both pickers share isNight, so they always agree for the same day and time. isNight
 * falls back to day whenever the day or either sun time is missing.
 */
package com.pelvetro.weather_master_app.core.model.weather

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily

/**
 * A weather condition with its day icon, night icon (the same when there is none), label and
 * froggy art. The X_THEN_Y conditions describe a change through the day, X_WITH_Y a mostly-X day
 * with spells of Y.
 */
enum class WeatherCondition(
    @DrawableRes val dayIcon: Int,
    @DrawableRes val nightIcon: Int,
    @StringRes val label: Int,
    @DrawableRes val froggyDay: Int,
    @DrawableRes val froggyNight: Int = froggyDay,
) {
    /**
     * toFroggy's choice shows only on CLEAR_SKY, MOSTLY_CLEAR and VERY_HOT, the entries with
     * distinct night froggy art.
     */
    CLEAR_SKY(
        R.drawable.weather_clear_day, R.drawable.weather_clear_night, R.string.weather_clear_sky,
        R.drawable.froggy_clear_day, R.drawable.froggy_clear_night
    ),
    MOSTLY_CLEAR(
        R.drawable.weather_mostly_clear_day, R.drawable.weather_mostly_clear_night,
        R.string.weather_mostly_clear,
        R.drawable.froggy_mostly_clear_day, R.drawable.froggy_mostly_clear_night
    ),
    /**
     * froggyNight is left out, so it defaults to froggyDay and only the icon changes at night.
     */
    PARTLY_CLOUDY(
        R.drawable.weather_partly_cloudy_day, R.drawable.weather_partly_cloudy_night,
        R.string.weather_partly_cloudy, R.drawable.froggy_partly_cloudy
    ),
    /**
     * The same icon is passed twice, so toIcon gives this one image by day and by night.
     */
    OVERCAST(
        R.drawable.weather_overcast, R.drawable.weather_overcast, R.string.weather_overcast,
        R.drawable.froggy_overcast
    ),
    FOG_HAZE(
        R.drawable.weather_haze_fog_dust_smoke, R.drawable.weather_haze_fog_dust_smoke,
        R.string.weather_haze, R.drawable.froggy_haze
    ),
    LIGHT_RAIN(
        R.drawable.weather_light_rain_day, R.drawable.weather_light_rain_night,
        R.string.weather_light_rain, R.drawable.froggy_light_rain
    ),
    RAIN(R.drawable.weather_rain, R.drawable.weather_rain, R.string.weather_rain, R.drawable.froggy_rain),
    /**
     * Shares froggy_rain with RAIN, so the art alone does not tell rain from heavy rain; the icon
     * and label do.
     */
    HEAVY_RAIN(
        R.drawable.weather_heavy_rain, R.drawable.weather_heavy_rain, R.string.weather_heavy_rain,
        R.drawable.froggy_rain
    ),
    LIGHT_SNOW(
        R.drawable.weather_light_snow_day, R.drawable.weather_light_snow_night,
        R.string.weather_light_snow, R.drawable.froggy_snow
    ),
    SNOW(R.drawable.weather_snow, R.drawable.weather_snow, R.string.weather_snow, R.drawable.froggy_snow),
    HEAVY_SNOW(
        R.drawable.weather_heavy_snow, R.drawable.weather_heavy_snow, R.string.weather_heavy_snow,
        R.drawable.froggy_snow
    ),
    MIXED_PRECIPITATION(
        R.drawable.weather_mixed_precipitation, R.drawable.weather_mixed_precipitation,
        R.string.weather_mixed_precipitation, R.drawable.froggy_mixed_precip
    ),
    /**
     * SLEET and HAIL share the same icon and froggy, so only the label tells them apart.
     */
    SLEET(
        R.drawable.weather_sleet_hail, R.drawable.weather_sleet_hail, R.string.weather_sleet,
        R.drawable.froggy_mixed_precip
    ),
    HAIL(
        R.drawable.weather_sleet_hail, R.drawable.weather_sleet_hail, R.string.weather_hail,
        R.drawable.froggy_mixed_precip
    ),
    THUNDERSTORM(
        R.drawable.weather_thunderstorm, R.drawable.weather_thunderstorm,
        R.string.weather_thunderstorm, R.drawable.froggy_thunder
    ),
    VERY_HOT(
        R.drawable.weather_very_hot, R.drawable.weather_very_hot, R.string.weather_very_hot,
        R.drawable.froggy_clear_day, R.drawable.froggy_clear_night
    ),
    VERY_COLD(
        R.drawable.weather_very_cold, R.drawable.weather_very_cold, R.string.weather_very_cold,
        R.drawable.froggy_snow
    ),
    /**
     * From here to SNOW_WITH_RAIN, the entries use the secondary constructor: one icon, one label
     * and one froggy, with no night variants.
     */
    CLEAR_THEN_CLOUDY(R.drawable.clear_then_cloudy, R.string.weather_clear_then_cloudy, R.drawable.froggy_partly_cloudy),
    CLEAR_THEN_RAIN(R.drawable.clear_then_rain, R.string.weather_clear_then_rain, R.drawable.froggy_light_rain),
    CLEAR_THEN_SNOW(R.drawable.clear_then_snow, R.string.weather_clear_then_snow, R.drawable.froggy_snow),
    CLEAR_WITH_CLOUDY(R.drawable.clear_with_cloudy, R.string.weather_clear_with_cloudy, R.drawable.froggy_partly_cloudy),
    CLEAR_WITH_RAIN(R.drawable.clear_with_rain, R.string.weather_clear_with_rain, R.drawable.froggy_light_rain),
    CLEAR_WITH_SNOW(R.drawable.clear_with_snow, R.string.weather_clear_with_snow, R.drawable.froggy_snow),
    CLOUDY_THEN_CLEAR(R.drawable.cloudy_then_clear, R.string.weather_cloudy_then_clear, R.drawable.froggy_partly_cloudy),
    CLOUDY_THEN_RAIN(R.drawable.cloudy_then_rain, R.string.weather_cloudy_then_rain, R.drawable.froggy_rain),
    CLOUDY_THEN_SNOW(R.drawable.cloudy_then_snow, R.string.weather_cloudy_then_snow, R.drawable.froggy_snow),
    CLOUDY_WITH_CLEAR(R.drawable.cloudy_with_clear, R.string.weather_cloudy_with_clear, R.drawable.froggy_partly_cloudy),
    CLOUDY_WITH_RAIN(R.drawable.cloudy_with_rain, R.string.weather_cloudy_with_rain, R.drawable.froggy_rain),
    CLOUDY_WITH_SNOW(R.drawable.cloudy_with_snow, R.string.weather_cloudy_with_snow, R.drawable.froggy_snow),
    RAIN_THEN_CLEAR(R.drawable.rain_then_clear, R.string.weather_rain_then_clear, R.drawable.froggy_light_rain),
    RAIN_THEN_CLOUDY(R.drawable.rain_then_cloudy, R.string.weather_rain_then_cloudy, R.drawable.froggy_rain),
    RAIN_THEN_SNOW(R.drawable.rain_then_snow, R.string.weather_rain_then_snow, R.drawable.froggy_mixed_precip),
    RAIN_WITH_CLEAR(R.drawable.rain_with_clear, R.string.weather_rain_with_clear, R.drawable.froggy_light_rain),
    RAIN_WITH_CLOUDY(R.drawable.rain_with_cloudy, R.string.weather_rain_with_cloudy, R.drawable.froggy_rain),
    RAIN_WITH_SNOW(R.drawable.rain_with_snow, R.string.weather_rain_with_snow, R.drawable.froggy_mixed_precip),
    SNOW_THEN_CLEAR(R.drawable.snow_then_clear, R.string.weather_snow_then_clear, R.drawable.froggy_snow),
    SNOW_THEN_CLOUDY(R.drawable.snow_then_cloudy, R.string.weather_snow_then_cloudy, R.drawable.froggy_snow),
    SNOW_THEN_RAIN(R.drawable.snow_then_rain, R.string.weather_snow_then_rain, R.drawable.froggy_mixed_precip),
    SNOW_WITH_CLEAR(R.drawable.snow_with_clear, R.string.weather_snow_with_clear, R.drawable.froggy_snow),
    SNOW_WITH_CLOUDY(R.drawable.snow_with_cloudy, R.string.weather_snow_with_cloudy, R.drawable.froggy_snow),
    SNOW_WITH_RAIN(R.drawable.snow_with_rain, R.string.weather_snow_with_rain, R.drawable.froggy_mixed_precip),
    /**
     * Uses the not-available icon by day and by night, with its own label and froggy.
     */
    NO_CONDITION_FOUND(
        R.drawable.weather_not_available, R.drawable.weather_not_available,
        R.string.weather_no_condition, R.drawable.froggy_no_condition_found
    );

    /**
     * Passes the icon and the froggy twice each, so nightIcon equals dayIcon and froggyNight
     * equals froggyDay.
     */
    constructor(@DrawableRes icon: Int, @StringRes label: Int, @DrawableRes froggy: Int) :
            this(icon, icon, label, froggy, froggy)
}

/**
 * Night is before the day's sunrise or from its sunset on; without a day or its sun times the
 * day icon is used.
 */
private fun isNight(daily: WeatherDaily?, currentTime: Long): Boolean {
    // A null day or a null sunrise returns false, so the day variant is shown.
    val sunrise = daily?.sunrise ?: return false
    // A day with a sunrise but no sunset also reads as day at every hour.
    val sunset = daily.sunset ?: return false
    // All three are epoch milliseconds, compared only against this one day's times. With sunrise
    // at 06:00 and sunset at 18:00, 05:59 and 18:00 are night, while 06:00 and 17:59 are day. Noon
    // of the next day is past this sunset and reads as night, so the caller must pass the day that
    // contains currentTime.
    return currentTime < sunrise || currentTime >= sunset
}

/**
 * daily defaults to null, which yields dayIcon. currentTime has no default, so a call that skips
 * daily must name currentTime.
 */
@DrawableRes
fun WeatherCondition.toIcon(daily: WeatherDaily? = null, currentTime: Long): Int =
    if (isNight(daily, currentTime)) nightIcon else dayIcon

/**
 * Resolves the label resource through the given Context, so the text follows that Context's
 * locale.
 */
fun WeatherCondition.toLabel(context: Context): String = context.getString(label)

/**
 * Follows the same rule as toIcon, but daily has no default here and must always be passed, null
 * included.
 */
@DrawableRes
fun WeatherCondition.toFroggy(daily: WeatherDaily?, currentTime: Long): Int =
    if (isNight(daily, currentTime)) froggyNight else froggyDay
