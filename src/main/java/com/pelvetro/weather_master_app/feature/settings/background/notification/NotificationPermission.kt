/*
 * Lets Compose code request the notification permission and check whether it is held. The returned
 * lambda launches the system request, whose result calls onGranted or onDenied; below API 33
 * (Tiramisu) the lambda does nothing and the check reports granted, because POST_NOTIFICATIONS is
 * a runtime permission only from API 33.
 */
package com.pelvetro.weather_master_app.feature.settings.background.notification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat

@Composable
fun rememberNotificationPermissionLauncher(
    onDenied: () -> Unit,
    onGranted: () -> Unit,
): () -> Unit {
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (!granted) {
            onDenied()
        } else onGranted()

    }

    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        // Keyed on launcher so the same lambda is returned across recompositions.
        remember(launcher) {
            {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    } else {
        // On older versions neither callback is ever called.
        remember {
            {}
        }
    }
}

fun Context.isNotificationPermissionGranted(): Boolean {
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
}
