/*
 * Checks the text that buildDaySummary writes for one day of a Weather. It splits the hours at the
 * day's sun times to name the day and night conditions and where the rain falls. It then names a
 * temperature band and states the high and low, and adds UV advice, all in the units passed. The
 * helpers build minimal domain objects that set only the fields the summary reads. Sunrise is at 6
 * h and sunset at 18 h after the epoch day start.
 */
package com.pelvetro.weather_master_app.feature

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.feature.shared.ui.buildDaySummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaySummaryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val h = 3_600_000L

    /**
     * Only temperature, rain, condition and time are set. The time is hours after the epoch start,
     * so it falls inside or outside day()'s 6-18 daylight.
     */
    private fun hour(at: Long, condition: WeatherCondition, rain: Double = 0.0) =
        WeatherHourly(10.0, null, null, rain, null, null, condition, null, null, null, null, at, null)

    /**
     * The day starts at 0 with sun times at 6 h and 18 h. uv may be null, which leaves the UV
     * sentence out.
     */
    private fun day(max: Double, min: Double, rain: Double, uv: Double?) = WeatherDaily(
        min, max, null, null, rain, null, uv, WeatherCondition.RAIN, 0L, null, null, null, null, null,
        6 * h, 18 * h, null, null, MoonPhase.UNKNOWN, null, null
    )

    private fun weather(hours: List<WeatherHourly>, day: WeatherDaily) = Weather(
        Location("x", "X", "XX", 0.0, 0.0, "UTC", Source.OPEN_METEO),
        WeatherCurrent(null, null, null, null, null, null, null, null, WeatherCondition.CLEAR_SKY, null, null, null, 0L),
        hours, listOf(day)
    )

    @Test
    fun summaryTellsDayAndNightConditionsTemperatureBandRainAndUvInTheChosenUnits() {
        // Clear by day (sun 6-18), rain at night: 2 mm night rain.
        val hours = listOf(hour(3 * h, WeatherCondition.RAIN, 1.0), hour(22 * h, WeatherCondition.RAIN, 1.0)) +
            (6..17).map { hour(it * h, WeatherCondition.CLEAR_SKY) }
        // The rain hours at 3 h and 22 h lie outside daylight, giving 1 + 1 = 2.0 mm at night. The
        // clear hours 6-17 make the day clear. A high of 20 reads as mild, and UV 6.4 rounds to a
        // high 6 with sunscreen advice.
        val w = weather(hours, day(20.0, 8.0, 2.0, 6.4))
        assertEquals(
            "Clear sky during the day and rain at night. A mild day, with a high of 20° and a low of 8°. " +
                "Expect 2.0 mm of rain at night. The UV index peaks at a high 6. Wear sunscreen.",
            buildDaySummary(w, 0, context, WeatherUnits())
        )
        // Fahrenheit and inches; same condition all day; no hours: daily sum counts as day rain; low UV says nothing.
        val noHours = weather(emptyList(), day(-2.0, -10.0, 25.4, 1.0))
        // -2 °C is 28.4 °F and -10 °C is 14 °F, shown as 28° and 14°, and 25.4 mm is exactly 1.0
        // in. With no hours, the daily rain counts as day rain, and UV 1.0 adds nothing.
        assertEquals(
            "Rain during the day. A cold day, with a high of 28° and a low of 14°. Expect 1.0 in of rain during the day.",
            buildDaySummary(noHours, 0, context, WeatherUnits(tempUnit = TemperatureUnit.FAHRENHEIT, precipitationUnit = PrecipitationUnit.INCH))
        )
        // Clear hours at 2 h and 9 h, one at night and one by day, give "throughout the day and
        // night". Zero rain and null UV leave those sentences out.
        assertEquals(
            "Clear sky throughout the day and night. A warm day, with a high of 30° and a low of 20°.",
            buildDaySummary(weather(listOf(hour(2 * h, WeatherCondition.CLEAR_SKY), hour(9 * h, WeatherCondition.CLEAR_SKY)), day(30.0, 20.0, 0.0, null)), 0, context, WeatherUnits())
        )
        // Index 1 has no daily entry, and the result is null rather than an exception.
        assertNull(buildDaySummary(w, 1, context, WeatherUnits()))
    }
}
