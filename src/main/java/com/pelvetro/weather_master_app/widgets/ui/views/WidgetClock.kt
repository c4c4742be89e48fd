/*
 * Wraps system TextClock layouts as RemoteViews so Glance widgets can show a live time or date.
 * Both WidgetClock overloads and WidgetDate go through textClockViews, which picks the layout and
 * sets both formats, the size and the colour.
 */
package com.pelvetro.weather_master_app.widgets.ui.views

import android.content.Context
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.glance.appwidget.AndroidRemoteViews
import com.pelvetro.weather_master_app.R

/**
 * System TextClock (Glance has no ticking text) showing the time, [fontSize] in sp and the colour
 * resource [textColor]; without a colour the layout's white text with a shadow is used. With
 * [is24h] the device's 24-hour setting picks "HH:mm", otherwise the clock always shows "h:mm".
 */
@Composable
fun WidgetClock(fontSize: Float, context: Context, textColor: Int?, is24h: Boolean = false) {
    WidgetClock(fontSize, context, textColor, is24h, "h:mm", "HH:mm")
}

/**
 * Clock with its own patterns: [pattern] in 12-hour mode, [example] in 24-hour mode when [is24].
 */
@Composable
fun WidgetClock(
    size: Float,
    context: Context,
    hexColor: Int?,
    is24: Boolean,
    pattern: String,
    example: String
) {
    // When is24 is false both formats get pattern, so the device's 24-hour setting changes
    // nothing.
    AndroidRemoteViews(textClockViews(context, hexColor, size, pattern, if (is24) example else pattern, isDate = false))
}

internal fun textClockViews(
    context: Context,
    textColor: Int?,
    fontSize: Float,
    format12: String,
    format24: String,
    isDate: Boolean
): RemoteViews {
    // The date flag and whether a colour is given pick one of four layouts; for example, a clock
    // with a colour uses sys_clock_no_shadow.
    val (layout, id) = when {
        isDate && textColor == null -> R.layout.sys_date to R.id.date
        isDate -> R.layout.sys_date_no_shadow to R.id.date_no_shadow
        textColor == null -> R.layout.sys_clock to R.id.clock
        else -> R.layout.sys_clock_no_shadow to R.id.clock_no_shadow
    }
    return RemoteViews(context.packageName, layout).apply {
        // TextClock keeps both formats and shows the one that matches the device's 24-hour
        // setting.
        setCharSequence(id, "setFormat12Hour", format12)
        setCharSequence(id, "setFormat24Hour", format24)
        setTextViewTextSize(id, TypedValue.COMPLEX_UNIT_SP, fontSize)
        if (textColor != null) setTextColor(id, context.getColor(textColor))
    }
}
