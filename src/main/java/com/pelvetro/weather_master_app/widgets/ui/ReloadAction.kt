/*
 * Refreshes widgets when the user clicks. It reaches the app's singleton Hilt component through
 * WidgetReloadEntryPoint and passes the click's context to WidgetReload.reload. The glance id and
 * parameters are ignored, so every click does the same reload.
 */
package com.pelvetro.weather_master_app.widgets.ui

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import dagger.hilt.android.EntryPointAccessors
import jakarta.inject.Inject

class ReloadAction : ActionCallback {

    @Inject
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        val appContext = context.applicationContext
        // Glance creates this callback itself, so dependencies are pulled from the
        // application-level entry point instead of being injected through the constructor.
        val entryPoint = EntryPointAccessors.fromApplication(
            appContext,
            WidgetReloadEntryPoint::class.java
        )

        val widgetReload = entryPoint.widgetReload()
        widgetReload.reload(context)
    }
}
