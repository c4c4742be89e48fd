/*
 * Helpers around the platform location permissions and LocationManager: a permission check, a
 * one-shot read of the newest cached fix, and two Compose launchers that request access and report
 * the outcome through callbacks. getDeviceLocation relies on hasLocationPermission. Both launchers
 * ask for the same fine-plus-coarse pair that the check tests.
 */
package com.pelvetro.weather_master_app.data.provider.devicelocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat

/**
 * Asking for both lets the user grant only approximate access, and every check here treats either
 * grant as enough.
 */
private val foregroundPermissions = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

/** True when coarse or fine location access is granted. */
fun hasLocationPermission(context: Context): Boolean = foregroundPermissions.any {
    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * The device's last known position, the newest fix among the enabled providers; null without
 * permission or without any fix.
 */
@SuppressLint("MissingPermission")
fun getDeviceLocation(context: Context): Location? {
    if (!hasLocationPermission(context)) return null
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    // Only enabled providers are read. A provider whose read throws, or that has no cached fix, is
    // skipped, and the fix with the latest time wins. No new fix is requested, so the result can
    // be old.
    return manager.getProviders(true)
        .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
        .maxByOrNull { it.time }
}

/**
 * Returns a function asking for coarse/fine location access: onGranted when either is given,
 * onDenied otherwise.
 */
@Composable
fun rememberLocationPermissionLauncher(onGranted: () -> Unit, onDenied: () -> Unit): () -> Unit {
    // The launcher is registered here during composition; the returned lambda only starts it.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.any { it }) onGranted() else onDenied()
    }
    return { launcher.launch(foregroundPermissions) }
}

/**
 * Returns a function asking for foreground location access and then (Android 10+) for background
 * access: onGranted when both are given (or background needs no grant),
 * onForegroundGrantedBgDenied when only foreground is, onDenied when foreground is refused.
 */
@Composable
fun rememberBackgroundLocationPermissionLauncher(
    onGranted: () -> Unit,
    onForegroundGrantedBgDenied: () -> Unit,
    onDenied: () -> Unit
): () -> Unit {
    // Declared before the foreground launcher because the foreground result callback launches it.
    val backgroundLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onGranted() else onForegroundGrantedBgDenied()
    }
    val foregroundLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        when {
            result.values.none { it } -> onDenied()
            // Background location is a separate grant only from Android 10 (Q); below that,
            // foreground access is all that is needed.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                backgroundLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            else -> onGranted()
        }
    }
    return { foregroundLauncher.launch(foregroundPermissions) }
}
