/*
 * Renders a centered, bold, underlined credit line naming the weather data source, followed by a
 * spacer the height of the system bars' bottom inset. The source name is read from the weather's
 * location, and an optional country name is appended in parentheses. Tapping the text only calls
 * the caller's onClick.
 */
package com.pelvetro.weather_master_app.feature.main.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.ui.components.Gap

@Composable
fun CreditsBottomSection(
    weather: Weather?,
    onClick: () -> Unit,
) {
    // If the weather, its location or its source is null, the Open-Meteo name is shown instead.
    val displayName =
        weather?.location?.source?.displayName ?: Source.OPEN_METEO.displayName

    // A source with a country resource turns name X and country Y into "X (Y)"; without one the
    // suffix is empty, so no parentheses appear.
    val countryHint =
        weather?.location?.source?.countryNameRes?.let {
            " (${stringResource(it)})"
        } ?: ""

    val sourceText = stringResource(
        R.string.source_credits_label,
        "$displayName$countryHint"
    )

    Text(
        sourceText, modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )

    // The spacer lifts the credit line above the area covered by the system bars.
    Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())

}
