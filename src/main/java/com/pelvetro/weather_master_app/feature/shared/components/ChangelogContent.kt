/*
 * Renders a fixed changelog as the body of a dismissible sheet: a title, a divider, a scrollable
 * list of sections and a full-width button that calls the supplied hideSheet callback. Each
 * section is a padded ChangelogBox holding one ChangelogHeader followed by bullet lines from
 * ChangelogText, with ChangelogSubText nesting indented bullets under the line before it. All text
 * is hard-coded, and colors come from MaterialTheme, so they follow the active color scheme.
 */
package com.pelvetro.weather_master_app.feature.shared.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.core.ui.components.Gap

@Composable
fun ChangelogContent(
    hideSheet: () -> Unit
) {
    // The 700dp cap gives this column a bounded maximum height, which the weighted scroll area
    // below needs so it can take what the title and button leave.
    Column(
        modifier = Modifier.heightIn(max = 700.dp)
    ) {
        Text(
            text = "Changelog v3.11.0",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineMedium,
            modifier = Modifier.padding(16.dp)
        )
        HorizontalDivider()
        // weight(1f) makes only this middle part scroll, so a long list never pushes the button
        // out of the sheet.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)
        ) {

            Gap(5.dp)

            ChangelogBox {
                ChangelogHeader("Improvements")
                ChangelogText("Refreshed visual design")
                ChangelogSubText("Includes animations, UI element polish, and updated app icon")
                ChangelogText("Performance")
                ChangelogSubText("Time-to-Interactive improved by ~15% - from ~1000ms to ~850ms")
            }

            ChangelogBox {
                ChangelogHeader("Known issues")
                ChangelogText("There is a current regression on some devices where the app cannot fetch location on fresh installs. This was an issue in a older release and has returned. Fix will be livered on the next update.")
                ChangelogText("Bluetooth and shortcut tiles are currently disabled due to security concerns.")
            }

            ChangelogBox {
                ChangelogHeader("Translations")
                ChangelogText("Contributions to translations are runnign low! Please consider helping us out on https://translate.example/engage/weather/ to prevent partially translated languages")
            }
        }
        // Dismissing is left entirely to the caller through hideSheet.
        Button(
            onClick = hideSheet,
            shapes = ButtonDefaults.shapes(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Text("Okay")
        }
    }
}

/**
 * Pads one section by 5dp vertically and 16dp horizontally, lining its text up with the 16dp title
 * and button.
 */
@Composable
private fun ChangelogBox(
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 5.dp, horizontal = 16.dp)
    ) {
        content()
    }
}

@Composable
internal fun ChangelogText(text: String) {
    // The bullet is its own Text in a top-aligned Row, so a wrapped entry keeps the bullet beside
    // its first line and its wrapped lines start past the bullet.
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            5.dp
        ),
        verticalAlignment = Alignment.Top

    ) {
        Text(
            text = "•",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = text.trim(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}


@Composable
internal fun ChangelogSubText(text: String) {
    // Same layout as ChangelogText, but shifted 12dp right and with a muted bullet, so it reads as
    // a detail of the line above.
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            5.dp
        ),
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 12.dp)

    ) {
        Text(
            text = "•",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = text.trim(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
internal fun ChangelogHeader(text: String) {
    // Prefixes the label, so "Improvements" shows as "# Improvements".
    Text(
        text = "# $text",
        color = MaterialTheme.colorScheme.secondary,
        modifier = Modifier.padding(bottom = 3.dp),
        style = MaterialTheme.typography.titleLarge
    )
}
