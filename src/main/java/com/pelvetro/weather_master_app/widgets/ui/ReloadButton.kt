/*
 * Supplies widget content that is a single centred Reload button filling the widget, whose click
 * runs ReloadAction. The private helper chooses the background by platform level. Android 12 and
 * later get system-rounded corners with the theme colour, and older devices get a drawable.
 */
package com.pelvetro.weather_master_app.widgets.ui

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.glance.Button
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import com.pelvetro.weather_master_app.R

@Composable
fun ReloadButton() {

    Column(
        modifier = appWidgetBackgroundShape(GlanceModifier.fillMaxSize()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // actionRunCallback makes Glance instantiate ReloadAction on click, and the empty
        // parameters match that callback ignoring them.
        Button(
            text = "Reload",
            onClick = actionRunCallback<ReloadAction>(actionParametersOf())
        )
    }
}

@Composable
private fun appWidgetBackgroundShape(modifier: GlanceModifier): GlanceModifier {
    return when {
        // The system background radius dimen only exists from API 31, so older devices take the
        // drawable branch with no corner radius applied here.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            modifier
                .cornerRadius(android.R.dimen.system_app_widget_background_radius)
                .background(GlanceTheme.colors.widgetBackground)
        }

        else -> {
            modifier
                .background(ImageProvider(R.drawable.weather_widget_background))
        }
    }
}
