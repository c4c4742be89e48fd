/*
 * Builds a responsive Glance home-screen widget showing a clock, the date, the current icon,
 * temperature and condition, and then either an hourly or a daily forecast strip. Weather3Widget
 * reads its state through WeatherWidgetStateDefinition, decodes the stored JSON into
 * WidgetWeather, and takes its layout choices from the stored WidgetConfig.
 * appWidgetBackgroundShape picks the outer box's background, and DailyItem draws one day inside
 * the daily strip. When no decoded weather exists, only a reload button is shown. Font and icon
 * sizes throughout are base values multiplied by the config's fontSize and iconSize factors.
 */
package com.pelvetro.weather_master_app.widgets.weather3

import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.getWidgetWeatherBackground
import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.currentState
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentSize
import androidx.glance.text.TextAlign
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateJson
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.params.WidgetSizePoints
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton
import com.pelvetro.weather_master_app.widgets.ui.views.WidgetClock
import com.pelvetro.weather_master_app.widgets.ui.views.WidgetDate
import com.pelvetro.weather_master_app.widgets.weather.components.WidgetHourlyItem
import kotlinx.serialization.json.Json

/**
 * Chooses the condition-based background when isWeatherBackground is set, otherwise the theme's
 * background color. If that lookup yields null, the Glance widgetBackground color is used in both
 * the API 31+ branch and the tinted-drawable branch.
 */
@Composable
internal fun appWidgetBackgroundShape(
    modifier: GlanceModifier,
    theme: WidgetTheme,
    widgetColors: WidgetColors,
    isWeatherBackground: Boolean,
    weatherCondition: WeatherCondition
): GlanceModifier {
    val fallback =
        if (isWeatherBackground) getWidgetWeatherBackground(weatherCondition) else widgetColors.getBackgroundColor(theme)
    // Below Android 12 there is no system corner radius, so a tinted rounded drawable is used instead
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        modifier.cornerRadius(android.R.dimen.system_app_widget_background_radius)
            .background(fallback ?: GlanceTheme.colors.widgetBackground)
    } else {
        modifier.background(
            imageProvider = ImageProvider(R.drawable.weather_widget_background),
            colorFilter = ColorFilter.tint(fallback ?: GlanceTheme.colors.widgetBackground)
        )
    }
}


/**
 * Emits a day label, an icon and a temperature text separated by 3 dp spacers. It places no
 * container of its own, so the caller's Column gives the vertical stack. Only the first color of
 * textColor is applied.
 */
@Composable
internal fun DailyItem(
    day: String,
    icon: Int,
    temps: String,
    textColor: Pair<ColorProvider, Int?>,
    config: WidgetConfig
) {

    // The base 15 sp text and 28 dp icon are scaled by the config factors, so a fontSize of 1.2
    // gives 18 sp labels.
    var textSize = 15f * config.fontSize;
    val iconSize = 28f * config.iconSize;

    Text(
        text = day, style = TextStyle(
            textColor.first,
            fontSize = (textSize).sp,
            fontWeight = FontWeight.Medium
        ),
    )
    Spacer(GlanceModifier.height(3.dp))

    Image(
        provider = ImageProvider(icon),
        contentDescription = "",
        modifier = GlanceModifier.size(iconSize.dp)
    )
    Spacer(GlanceModifier.height(3.dp))
    Text(
        text = temps, style = TextStyle(
            textColor.first,
            fontSize = (textSize).sp,
            fontWeight = FontWeight.Medium
        )
    )
}

/**
 * Each content pass reads the widget's current persisted state, so the layout follows whatever
 * state was last stored for this widget instance.
 */
class Weather3Widget : GlanceAppWidget() {

    /**
     * Responsive mode renders the content for each size in WidgetSizePoints.SIZES so the launcher
     * can use the one matching the widget's current size.
     */
    override val sizeMode = SizeMode.Responsive(WidgetSizePoints.SIZES)

    /**
     * currentState below reads its WeatherWidgetStateJson from this definition.
     */
    override val stateDefinition = WeatherWidgetStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val state = currentState<WeatherWidgetStateJson>()
            val colors = WidgetColors()
            // A null json leaves weatherData null, and the reload button is shown. Malformed json
            // would throw from decodeFromString here.
            val weatherData = state.json?.let { Json.decodeFromString<WidgetWeather>(it) }
            val config = state.config

            if (weatherData != null) {

                // The TRANSPARENT theme skips appWidgetBackgroundShape entirely, so no color,
                // corner radius or tinted drawable is applied.
                val baseModifier =
                    when (config.widgetTheme) {
                        WidgetTheme.TRANSPARENT -> GlanceModifier.fillMaxSize()

                        else -> appWidgetBackgroundShape(GlanceModifier.fillMaxSize(),
                            config.widgetTheme,
                            colors,
                            config.isWeatherBackground,
                            weatherData.weatherCondition
                        )
                    }

                // textColor drives the temperature and forecast labels, while the nullable
                // variantColor is handed to the clock and date.
                val (textColor, variantColor) =
                    colors.getTextColor(
                        config.widgetTextTheme,
                        config.widgetTheme
                    )
                        ?: (GlanceTheme.colors.onSurface to null)

                // The clock is 50 sp, the date 18 sp and the main icon 52 dp, each times its
                // config factor. The float value of the sp sizes is what WidgetClock and
                // WidgetDate receive.
                val clockFontSize = (50 * config.fontSize).sp
                val dateFontSize = (18 * config.fontSize).sp
                val mainIconsSize = (52 * config.iconSize).dp


                // Tints the hourly icons, falling back to the theme's onSurfaceVariant when no
                // variant color is configured.
                val secondaryColor =
                    colors.getTextVariantColor(config.widgetTextTheme, config.widgetTheme)
                        ?: GlanceTheme.colors.onSurfaceVariant

                // Tapping anywhere on the widget opens MainActivity.
                Box(
                    modifier = baseModifier
                        .clickable(actionStartActivity<MainActivity>())
                ) {
                    Column(
                        modifier = GlanceModifier
                            .fillMaxSize()
                            .padding(start = 18.dp, top = 18.dp, end = 18.dp, bottom = 12.dp),

                        horizontalAlignment = Alignment.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        Row(
                            modifier = GlanceModifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(modifier = GlanceModifier.wrapContentSize()) {
                                WidgetClock(
                                    textColor = variantColor,
                                    fontSize = clockFontSize.value,
                                    context = context,
                                    is24h = true
                                )
                            }
                            // This weighted spacer pushes the condition icon to the right edge of
                            // the row.
                            Spacer(GlanceModifier.defaultWeight())

                            Image(
                                provider = ImageProvider(weatherData.currentIcon),
                                contentDescription = null,
                                modifier = GlanceModifier.size(mainIconsSize)
                            )
                        }

                        Row(
                            modifier = GlanceModifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(modifier = GlanceModifier.wrapContentSize()) {
                                WidgetDate(
                                    dateFormat = config.dateFormat,
                                    context = context,
                                    textColor = variantColor,
                                    fontSize = dateFontSize.value,
                                    is12h = true
                                )

                            }
                            Spacer(GlanceModifier.width(16.dp))
                            // Temperature and condition share one right-aligned line that takes
                            // the remaining row width and is cut to a single line.
                            Text(
                                "${weatherData.currentTemp} ${weatherData.currentCondition}",
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = textColor,
                                    fontSize = dateFontSize,
                                    textAlign = TextAlign.End
                                ),
                                maxLines = 1
                            )
                        }

                        // This weighted spacer pushes the forecast strip to the bottom of the
                        // column.
                        Spacer(modifier = GlanceModifier.defaultWeight())


                        // HOURLY

                        if (config.isDisplayHourly) {
                            // In hourly mode, icons start at 22 dp and labels at 14 sp before
                            // scaling. The hourly strip replaces the daily one rather than
                            // appearing alongside it.
                            val hourlyIconsSize = 22 * config.iconSize
                            val hourlyFontSize = 14 * config.fontSize
                            Row(
                                modifier = GlanceModifier
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.Bottom,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // At most hourlyCount entries are shown. Fewer available hours
                                // simply yield fewer items, and a count of zero leaves the row
                                // empty.
                                weatherData.hourly.take(config.hourlyCount)
                                    .forEach { hour ->
                                        WidgetHourlyItem(
                                            hour = hour.time,
                                            temp = hour.temp,
                                            icon = hour.conditionIcon,
                                            labelTextSize = hourlyFontSize,
                                            iconSize = hourlyIconsSize,
                                            labelTextColor = textColor,
                                            iconTint = secondaryColor
                                        )
                                    }
                            }

                        } else {
                            Row(
                                modifier = GlanceModifier
                                    .fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Each day gets an equal-weight column, so the days share the
                                // width evenly. A day with tempMax 24 and tempMin 15 shows
                                // "24/15".
                                weatherData.daily.take(config.dailyCount).forEach { day ->
                                    Column(
                                        modifier = GlanceModifier
                                            .defaultWeight()
                                            .padding(horizontal = 0.dp, vertical = 5.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        DailyItem(
                                            day.time,
                                            day.conditionIcon,
                                            "${day.tempMax}/${day.tempMin}",
                                            Pair(textColor, variantColor),
                                            config
                                        )
                                    }
                                }
                            }
                        }

                    }

                }
            } else {
                // Without decoded weather, the whole widget is just the reload button, with no
                // background or click action.
                ReloadButton()

            }
        }
    }
}
