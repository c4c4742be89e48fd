/*
 * Checks, under Robolectric with a bare Application, the text and drawable helpers of the utils
 * layer. It covers which art a condition picks from a day's sun times, labels and unit names read
 * from string resources, zone-aware time, weekday and date formatting, localized numbers, and the
 * relative last-updated text. Inputs are fixed epoch millis built with the hour constant, so the
 * expected strings depend on the zone ids passed and not on the device zone. The exception is the
 * last-updated checks, which are measured from the current clock.
 */
package com.pelvetro.weather_master_app.core.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.core.model.weather.toFroggy
import com.pelvetro.weather_master_app.core.model.weather.toIcon
import com.pelvetro.weather_master_app.core.model.weather.toLabel
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.prefs.AppPrefsState
import com.pelvetro.weather_master_app.core.utils.formatters.formatLocalizedNumber
import com.pelvetro.weather_master_app.core.utils.formatters.getLastUpdatedTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.toDateString
import com.pelvetro.weather_master_app.core.utils.formatters.toWeekdayString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceFormattingTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One hour in milliseconds. Every offset below, such as sunrise + 13 * hour, is built from it.
     */
    private val hour = 3_600_000L

    @Test
    fun conditionArtFollowsTheDaysSun() {
        val sunrise = 1_714_510_800_000L // 2024-05-01 06:00 +09:00
        // Positional constructor where nearly everything is null or zero. The values the checks
        // below depend on are CLEAR_SKY and the two sun times, sunrise and sunrise + 13 hours.
        val day = WeatherDaily(
            null, null, null, null, 0.0, null, null, WeatherCondition.CLEAR_SKY, sunrise - 6 * hour,
            null, null, null, null, null, sunrise, sunrise + 13 * hour, null, null,
            MoonPhase.UNKNOWN, null, null
        )
        val clear = WeatherCondition.CLEAR_SKY
        // An hour after sunrise gives day art, while an hour before sunrise and thirteen hours
        // after give night art. So the day window lies between the day's two sun times.
        assertEquals(R.drawable.weather_clear_day, clear.toIcon(day, sunrise + hour))
        assertEquals(R.drawable.weather_clear_night, clear.toIcon(day, sunrise - hour))
        assertEquals(R.drawable.weather_clear_night, clear.toIcon(day, sunrise + 13 * hour))
        // With no WeatherDaily there are no sun times to compare against, and the day icon is
        // returned even before sunrise.
        assertEquals(R.drawable.weather_clear_day, clear.toIcon(null, sunrise - hour))
        assertEquals(R.drawable.froggy_clear_night, clear.toFroggy(day, sunrise - hour))
        // OVERCAST returns the same icon at a night-time instant, so not every condition has a
        // night variant.
        assertEquals(R.drawable.weather_overcast, WeatherCondition.OVERCAST.toIcon(day, sunrise - hour))
        assertEquals("Clear sky", clear.toLabel(context))
        // Resolves every condition's label resource. A missing string id throws here, so the loop
        // itself is the check and needs no assert.
        for (condition in WeatherCondition.entries) context.getString(condition.label)
    }

    @Test
    fun namesAndFormattedText() {
        assertEquals(context.getString(R.string.unit_pressure_hpa_short), PressureUnit.HPA.toName(true, context))
        assertEquals(context.getString(R.string.unit_wind_kph), WindSpeedUnit.KPH.toName(context, false))

        val time = 1_714_570_200_000L // 2024-05-01T13:30Z
        // 13:30 UTC is 22:30 in Tokyo, nine hours ahead. The 12-hour default pattern drops the
        // minutes, giving 1 PM.
        assertEquals("22:30", to24HourTimeString(time, "Asia/Tokyo"))
        assertEquals("1 PM", to12HourTimeString(time, "UTC"))
        // An explicit hh:mm a pattern keeps the minutes and pads the hour. New York is four hours
        // behind UTC at this instant, so the result is 09:30 AM.
        assertEquals("09:30 AM", to12HourTimeString(time, "America/New_York", "hh:mm a"))
        assertEquals("Wed", time.toWeekdayString("UTC"))
        // Kiritimati is fourteen hours ahead of UTC, so 13:30 Wednesday UTC is already 03:30
        // Thursday there. The weekday follows the zone.
        assertEquals("Thu", time.toWeekdayString("Pacific/Kiritimati"))
        assertEquals("5/01", time.toDateString("UTC", "Mdd"))
        // The chosen date format replaces the language's; a skeleton with the weekday keeps it.
        val ddMm = AppPrefsState(dateFormat = "dd/MM")
        // A default AppPrefsState keeps the skeleton's month-day order, while dd/MM puts the day
        // first. With no skeleton passed, the weekday form is used, and dd/MM still shapes its
        // day-month part.
        assertEquals("5/01", time.toDateString("UTC", "Mdd", AppPrefsState()))
        assertEquals("01/05", time.toDateString("UTC", "Mdd", ddMm))
        assertEquals("Thursday, 02/05", time.toDateString("Pacific/Kiritimati", prefs = ddMm))
        // an unknown zone falls back to the device's instead of failing
        to24HourTimeString(time, "Not/AZone")

        // Rounds to the requested decimals with the locale's separator. So 1.54 becomes 1.5 or
        // 1,5, a whole 3.0 drops its fraction, and null prints a dash.
        assertEquals("1.5", formatLocalizedNumber(Locale.US, 1.54, 1))
        assertEquals("1,5", formatLocalizedNumber(Locale.GERMANY, 1.54, 1))
        assertEquals("3", formatLocalizedNumber(Locale.US, 3.0, 1))
        assertEquals("-", formatLocalizedNumber(Locale.US, null, 1))

        // Offsets are taken from the real clock, so each one sits well inside its band. 20 s reads
        // as just now; 5 min 1 s, 61 min and 49 h count whole units as 5 minutes, 1 hour and 2
        // days.
        val now = System.currentTimeMillis()
        assertEquals("Just now", getLastUpdatedTimeString(context, now - 20_000))
        assertEquals("5 minutes ago", getLastUpdatedTimeString(context, now - 5 * 60_000 - 1_000))
        assertEquals("1 hour ago", getLastUpdatedTimeString(context, now - 61 * 60_000))
        assertEquals("2 days ago", getLastUpdatedTimeString(context, now - 49 * hour))
    }
}
