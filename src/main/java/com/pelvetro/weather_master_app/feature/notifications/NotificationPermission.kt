/*
 * Gathers the shared notification helpers: the permission test, a Compose launcher that asks for
 * it, channel creation, the tap intent back into the app, and temperature text. The alert and
 * ongoing notifications check isNotificationPermissionGranted before posting, and both use
 * createChannel, appLaunchIntent and formatTemperature. Composing the launcher only registers the
 * request. The function it returns must be called from an event to actually ask.
 */
package com.pelvetro.weather_master_app.feature.notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.PendingIntent
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import kotlin.math.roundToInt

/**
 * Whether the app may post notifications: the runtime permission from Android 13 on, the user's
 * app-wide switch before it.
 */
fun isNotificationPermissionGranted(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // On Android 13 and later only the runtime POST_NOTIFICATIONS grant counts.
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
    } else {
        // Older versions have no such permission, so the system settings switch decides.
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

/**
 * A function that asks for the notification permission and reports the answer. Before Android 13
 * there is no runtime permission: it reports granted when notifications are on. The screens name
 * the callbacks either onGranted/onDenied or onPermissionGranted/onPermissionDenied.
 */
@Composable
fun rememberNotificationPermissionLauncher(
    onPermissionDenied: () -> Unit = {},
    onPermissionGranted: () -> Unit = {},
    onDenied: () -> Unit = onPermissionDenied,
    onGranted: () -> Unit = onPermissionGranted,
): () -> Unit {
    // rememberUpdatedState keeps the latest callbacks, so a result that arrives after
    // recomposition runs the current lambdas, not those from the first composition. If both pairs
    // of names are given, onGranted and onDenied win, since the onPermission names only feed their
    // defaults.
    val granted = rememberUpdatedState(onGranted)
    val denied = rememberUpdatedState(onDenied)
    // The contract reports true when the user grants the permission and false when they refuse or
    // dismiss the dialog.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) granted.value() else denied.value()
    }
    val context = LocalContext.current
    // The returned function decides on each call. On 13 and later it launches the system request,
    // and the answer arrives later through the launcher. Before that, one callback runs at once.
    return {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else if (isNotificationPermissionGranted(context)) {
            granted.value()
        } else {
            denied.value()
        }
    }
}

/** Creates the notification channel if it does not exist yet (a no-op when it does). */
internal fun createChannel(
    context: Context,
    id: String,
    name: String,
    importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
) {
    // The channel is built only from the id, name and importance. A channel that already exists
    // with the same id keeps its importance on later calls.
    NotificationManagerCompat.from(context).createNotificationChannel(NotificationChannel(id, name, importance))
}

/** Opens the app at its start screen, as the launcher does; null when the app has no launcher entry. */
internal fun appLaunchIntent(context: Context): PendingIntent? {
    // Without a launch entry for this package there is nothing to open, so the notification gets
    // no tap action.
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
    // Request code 0 with FLAG_UPDATE_CURRENT means every caller shares one PendingIntent,
    // refreshed with the latest intent. FLAG_IMMUTABLE stops the receiving side from filling in
    // the intent.
    return PendingIntent.getActivity(
        context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}

/** A temperature stored in °C, in the user's unit and rounded, e.g. "23°"; "-" when missing. */
internal fun formatTemperature(celsius: Double?, units: WeatherUnits): String =
    TemperatureUnit.CELSIUS.convert(celsius, units.tempUnit)?.roundToInt()?.let { "$it°" } ?: "-"
