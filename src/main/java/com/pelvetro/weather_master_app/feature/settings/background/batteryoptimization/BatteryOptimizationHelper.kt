/*
 * Queries PowerManager for this package first; if the app is already exempt, it only shows a
 * snackbar. Otherwise it starts the system request screen aimed at this package. When no activity
 * handles that request, it falls back to the general battery-optimization settings list.
 */
package com.pelvetro.weather_master_app.feature.settings.background.batteryoptimization

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import androidx.core.net.toUri
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.snackbar.SnackbarManager

/** Asks the system to stop optimizing the app's battery use, so background updates run on time. */
object BatteryOptimizationHelper {

    private fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /**
     * Opens the system prompt for this app; where a device has no such prompt, the list of
     * optimized apps. Says so instead when the app is already exempt.
     */
    @SuppressLint("BatteryLife")
    fun requestDisableBatteryOptimization(context: Context) {
        if (isIgnoringBatteryOptimizations(context)) {
            SnackbarManager.show(R.string.info_already_ignoring_battery_opt)
            return
        }
        // The package: URI names this app as the target. FLAG_ACTIVITY_NEW_TASK lets the screen
        // start from a non-activity context such as the application context.
        val request = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            .setData("package:${context.packageName}".toUri())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(request)
        } catch (_: ActivityNotFoundException) {
            // The fallback list carries no target package, so the user must find the app in it. An
            // exception from this start is not caught here.
            context.startActivity(
                Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
