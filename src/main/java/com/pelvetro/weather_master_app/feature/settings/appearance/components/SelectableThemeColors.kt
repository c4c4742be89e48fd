/*
 * Draws a wrapping row of round swatches, one per fixed seed color. Each swatch previews the
 * scheme rememberDynamicColorScheme builds from its seed, using the current dark mode and the
 * palette style of prefs.themeVariant. A tap moves the local selection and passes the seed to
 * onPick; storing it is left to the caller. The selected swatch gets a thicker border and a check
 * mark.
 */
package com.pelvetro.weather_master_app.feature.settings.appearance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.rememberDynamicColorScheme
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.isThemeDark
import com.pelvetro.weather_master_app.core.ui.theme.toPaletteStyle

/** Seed colors offered for the custom theme, as stored in customThemeColor. */
internal val themeSeedColors = listOf(
    "#4CAF50", "#009688", "#03A9F4", "#3F51B5", "#673AB7", "#9C27B0",
    "#E91E63", "#F44336", "#FF9800", "#FFC107", "#795548", "#607D8B"
)

/**
 * A swatch per seed color, drawn with the primary, secondary and tertiary colors the theme would
 * generate from it (same palette style as the app's theme). onPick gets the picked seed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectableThemeColors(onPick: (String) -> Unit) {
    val prefs = LocalAppPrefs.current
    // Seeded once from prefs, then changed only by taps here, so the check mark moves at once.
    // remember has no key, so a change to customThemeColor made elsewhere is not picked up while
    // this stays in composition.
    var selected by remember { mutableStateOf(prefs.customThemeColor) }
    val isDark = isThemeDark()

    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // One scheme is built per seed, and the fixed list order keeps each remembered scheme in
        // its slot. toColorInt parses the "#RRGGBB" strings and throws on a malformed entry.
        themeSeedColors.forEach { seed ->
            val scheme = rememberDynamicColorScheme(
                seedColor = Color(seed.toColorInt()),
                isDark = isDark,
                style = prefs.themeVariant.toPaletteStyle(),
                specVersion = ColorSpec.SpecVersion.SPEC_2025
            )
            // The match ignores case, so a stored "#4caf50" still marks the "#4CAF50" swatch.
            val isSelected = seed.equals(selected, ignoreCase = true)
            // clip comes before border and clickable, so the ring, the tap ripple and the color
            // halves all stay inside the circle.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .border(
                        if (isSelected) 3.dp else 1.dp,
                        if (isSelected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outlineVariant,
                        CircleShape
                    )
                    .testTag("theme_color_$seed")
                    .clickable {
                        // Local state is set first, then the callback runs, so the selection moves
                        // whatever onPick does.
                        selected = seed
                        onPick(seed)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The top half is primary; the bottom half is split into secondary and tertiary,
                // each quarter 28dp wide within the 56dp swatch.
                Column(Modifier.size(56.dp)) {
                    Box(Modifier.fillMaxWidth().weight(1f).background(scheme.primary))
                    Row(Modifier.fillMaxWidth().weight(1f)) {
                        Box(Modifier.weight(1f).size(28.dp).background(scheme.secondary))
                        Box(Modifier.weight(1f).size(28.dp).background(scheme.tertiary))
                    }
                }
                // A 28dp primaryContainer disc with an 18dp check, centered by the Box's
                // alignment.
                if (isSelected) {
                    Box(
                        Modifier
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(scheme.primaryContainer),
                        contentAlignment = Alignment.Center
                    ) {
                        Symbol(R.drawable.check_24px, color = scheme.onPrimaryContainer, size = 18.dp)
                    }
                }
            }
        }
    }
}
