/*
 * Hilt entry point into the singleton component. It lets code that Hilt does not construct, such
 * as ReloadAction, fetch the shared WidgetReload.
 */
package com.pelvetro.weather_master_app.widgets.ui

import com.pelvetro.weather_master_app.data.worker.widgets.WidgetReload
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetReloadEntryPoint {
    fun widgetReload(): WidgetReload
}
