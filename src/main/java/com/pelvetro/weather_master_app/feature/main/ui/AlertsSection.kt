/*
 * Draws a rounded, elevated card listing weather alerts, one row per alert with its event name, a
 * warning symbol tinted by severity, and a time range when both ends are known. Times come from
 * epoch milliseconds, shifted into the given zone and formatted with a localized pattern picked by
 * the 24-hour preference. Every row calls the same onAlertClick, with no alert passed to it.
 */
package com.pelvetro.weather_master_app.feature.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity
import com.pelvetro.weather_master_app.core.prefs.AppPrefsState
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.getLocalizedPattern
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId

import java.time.Instant
import java.time.format.DateTimeFormatter

@Composable
fun AlertsSection(
    alerts: List<Alert>,
    prefs: AppPrefsState,
    zoneId: String,
    onAlertClick: () -> Unit,
) {
    // The skeleton sets the hour style: H gives a 24-hour clock, while h with a adds an AM/PM
    // marker.
    val locPattern = getLocalizedPattern(
        if (prefs.is24HrTimeFormat) "MMMddHmm" else "MMMddhmma"
    )
    // Remembering on the pattern and zone rebuilds the lambda only when either changes, though a
    // new DateTimeFormatter is still made on each call.
    val timeState = remember(locPattern, zoneId) {
        { instant: Long ->
            val time = DateTimeFormatter.ofPattern(locPattern).format(Instant.ofEpochMilli(instant)
                .atZone(safeZoneId(zoneId)).toLocalDateTime())
            time
        }

    }

    Surface(
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = ShadowElevation.level2,
    ) {

        Column(
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // An empty list still draws the card, just with no rows; a null severity falls back to
            // the UNKNOWN color.
            alerts.forEach { alert ->


                ListItem(
                    headlineContent = {
                        Text(alert.event)
                    },
                    modifier = Modifier.clickable(onClick = onAlertClick),
                    supportingContent = {
                        if(alert.effective != null && alert.expires != null) {
                            // The line shows only when both effective and expires are set; if
                            // either is missing, the row shows only its headline.
                            Text(timeState(alert.effective) + " • " + timeState(alert.expires))
                        }
                    },
                    leadingContent = {
                        Symbol(
                            R.drawable.warning_24px,
                            color = (alert.severity ?: AlertSeverity.UNKNOWN).color,
                            size = 32.dp
                        )
                    },

                    colors = ListItemDefaults.colors(
                        containerColor = Color.Transparent
                    )
                )


            }
        }
    }

}
