/*
 * Shows one location's stored alerts. AlertsScreen asks AlertsScreenViewModel to load them by id,
 * reads its state, and builds a time formatter that AlertCard uses for each alert's start and end.
 * While loading, the list is empty and no message is shown; once loaded with no alerts, a "none
 * active" text appears. Each card shows the event, a severity label and icon colour, the time
 * range when both ends exist, the description, and the source when present.
 */
package com.pelvetro.weather_master_app.feature.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.getLocalizedPattern
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import java.time.Instant
import java.time.format.DateTimeFormatter

/** The alerts stored for the location with this id, each in a card with its full text. */
@Composable
fun AlertsScreen(navController: NavController, locationId: String) {
    val viewModel: AlertsScreenViewModel = hiltViewModel()

    // Keyed on the id, so a new id loads again, while recompositions with the same id do not.
    LaunchedEffect(locationId) { viewModel.load(locationId) }

    // The screen recomposes whenever the view model replaces its state.
    val state = viewModel.uiState.collectAsState().value
    val prefs = LocalAppPrefs.current
    // Times are shown in the location's zone, as on the main screen's alerts section.
    val zoneId = state.location?.timezone.orEmpty()
    // The skeleton asks for month, day and time. It uses H for a 24-hour clock, or h plus a for a
    // 12-hour clock with an am/pm marker, as the setting says.
    val formatter = DateTimeFormatter.ofPattern(
        getLocalizedPattern(if (prefs.is24HrTimeFormat) "MMMddHmm" else "MMMddhmma")
    )
    // Turns epoch milliseconds into text in the location's zone through safeZoneId. Both ends of
    // an alert go through the same formatter, so they share one layout.
    val formatTime = { time: Long -> formatter.format(Instant.ofEpochMilli(time).atZone(safeZoneId(zoneId))) }

    LargeTopBarScaffold(
        title = stringResource(R.string.weather_alerts),
        navigationIcon = { NavigateUpBtn(navController) },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(padding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Checking isLoading keeps the empty message from flashing before the first load
            // finishes.
            if (!state.isLoading && state.alerts.isEmpty()) {
                Text(
                    stringResource(R.string.no_alerts_active),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // Alerts appear in the order the repository returned them.
            state.alerts.forEach { AlertCard(it, formatTime) }

            // The bottom space covers the system navigation bar plus 30 dp, so the last card can
            // scroll clear of it.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
        }
    }
}

@Composable
private fun AlertCard(alert: Alert, formatTime: (Long) -> String) {
    // An alert with no severity uses UNKNOWN's colour and label.
    val severity = alert.severity ?: AlertSeverity.UNKNOWN

    Surface(
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceBright,
        shadowElevation = ShadowElevation.level2,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The warning icon takes the severity's colour, matching the label under the event
                // name.
                Symbol(R.drawable.warning_24px, color = severity.color, size = 32.dp)
                Column {
                    Text(
                        alert.event,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        stringResource(severity.label),
                        color = severity.color,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }

            // A range needs both ends; an alert missing one shows no times.
            if (alert.effective != null && alert.expires != null) {
                // Both values are known non-null here, so formatTime gets plain Longs; the start
                // and end are joined by a bullet.
                Text(
                    formatTime(alert.effective) + " • " + formatTime(alert.expires),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge
                )
            }

            // The full description is shown, with no truncation.
            Text(alert.description, style = MaterialTheme.typography.bodyMedium)

            // A null, empty or whitespace-only source shows no source line.
            if (!alert.source.isNullOrBlank()) {
                Text(
                    stringResource(R.string.source) + ": " + alert.source,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
