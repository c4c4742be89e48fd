/*
 * Shows the date as a live system TextClock, built through the same builder as the clock.
 */
package com.pelvetro.weather_master_app.widgets.ui.views

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.appwidget.AndroidRemoteViews

/**
 * Today's date in [dateFormat] through a system TextClock, so it turns over at midnight without a
 * widget update. A pattern with a 24-hour field ("HH") shows it as "h" in 12-hour mode when [is12h].
 */
@Composable
fun WidgetDate(
    dateFormat: String,
    context: Context,
    textColor: Int?,
    fontSize: Float,
    is12h: Boolean = false
) {
    // For example, "HH:mm EEE" becomes "h:mm EEE" for 12-hour mode; without is12h both formats are
    // the same string.
    val format12 = if (is12h) dateFormat.replace("HH", "h") else dateFormat
    AndroidRemoteViews(textClockViews(context, textColor, fontSize, format12, dateFormat, isDate = true))
}
