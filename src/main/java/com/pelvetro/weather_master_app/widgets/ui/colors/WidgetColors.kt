/*
 * Maps the user's text theme and widget theme choices to Glance colour providers backed by colour
 * resources. WHITE and BLACK text themes pick their colour directly. AUTO follows the widget
 * theme: DARK and TRANSPARENT give white text, and LIGHT gives black text. A null result means no
 * colour was resolved and the caller must supply its own.
 */
package com.pelvetro.weather_master_app.widgets.ui.colors

import androidx.annotation.ColorRes
import androidx.glance.unit.ColorProvider
import com.pelvetro.weather_master_app.R

class WidgetColors {
    /**
     * Returns the provider paired with its raw resource id, and is null only when both themes are
     * AUTO. For example, AUTO text on a TRANSPARENT widget resolves to R.color.white.
     */
    fun getTextColor(
        theme: WidgetTextTheme,
        widgetTheme: WidgetTheme
    ): Pair<ColorProvider, Int>? {

        @ColorRes
        val themeColor: Int? = when (theme) {
            WidgetTextTheme.WHITE -> R.color.white
            WidgetTextTheme.BLACK -> R.color.black
            WidgetTextTheme.AUTO -> when {
                widgetTheme == WidgetTheme.TRANSPARENT -> R.color.white
                widgetTheme == WidgetTheme.DARK -> R.color.white
                widgetTheme == WidgetTheme.LIGHT -> R.color.black
                else -> null
            }
        }

        return themeColor?.let { colorRes ->
            ColorProvider(colorRes) to colorRes
        }
    }

    /**
     * Same choice as getTextColor but using the secondary resources and returning no id. It is
     * likewise null only for AUTO text on an AUTO widget.
     */
    fun getTextVariantColor(
        theme: WidgetTextTheme,
        widgetTheme: WidgetTheme
    ): ColorProvider? {

        @ColorRes
        val themeColor: Int? = when (theme) {
            WidgetTextTheme.WHITE -> R.color.white_secondary
            WidgetTextTheme.BLACK -> R.color.black_secondary
            WidgetTextTheme.AUTO -> when {
                widgetTheme == WidgetTheme.TRANSPARENT -> R.color.white_secondary
                widgetTheme == WidgetTheme.DARK -> R.color.white_secondary
                widgetTheme == WidgetTheme.LIGHT -> R.color.black_secondary
                else -> null
            }
        }

        return themeColor?.let { colorRes ->
            ColorProvider(colorRes)
        }
    }

    fun getBackgroundColor(widgetTheme: WidgetTheme): ColorProvider? {
        return when (widgetTheme) {
            WidgetTheme.LIGHT -> ColorProvider(R.color.white)
            WidgetTheme.DARK -> ColorProvider(R.color.black)
            WidgetTheme.TRANSPARENT -> ColorProvider(R.color.transparent)
            // AUTO yields no fixed colour, leaving the background to the caller.
            WidgetTheme.AUTO -> null
        }
    }
}
