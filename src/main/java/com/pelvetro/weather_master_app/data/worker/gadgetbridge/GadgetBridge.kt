/*
 * Reports whether any installed receiver handles the generic weather broadcast action, by querying
 * the package manager with an intent for that action.
 */
package com.pelvetro.weather_master_app.data.worker.gadgetbridge

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

private const val GB_WEATHER_GENERIC = "nodomain.freeyourgadget.gadgetbridge.ACTION_GENERIC_WEATHER"
fun isGadgetbridgeInstalled(context: Context): Boolean {
    val pm = context.packageManager
    val testIntent = Intent(GB_WEATHER_GENERIC)

    val resolved = pm.queryBroadcastReceivers(
        testIntent,
        PackageManager.GET_RESOLVED_FILTER
    )
    // A single matching receiver is enough to return true.
    return resolved.isNotEmpty()
}
