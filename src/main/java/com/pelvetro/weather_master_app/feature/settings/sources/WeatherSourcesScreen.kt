/*
 * Renders a scrollable settings page listing weather data sources, with two actions above the
 * list. Every Source entry except NONE is read up front. The page shows intro text, a button that
 * opens a fixed web address through the platform URI handler, and a button that moves the given
 * NavController to the "api_keys_config" route. Each listed source gets its own section with one
 * tile that opens that source's displayLink. Everything sits in one vertically scrolling column
 * inside LargeTopBarScaffold.
 */
package com.pelvetro.weather_master_app.feature.settings.sources

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun WeatherSourcesScreen(navController: NavController) {

    // The handler is read from the composition local during composition, because it is only
    // reachable there; the click lambdas below reuse it later.
    val uriHandler = LocalUriHandler.current

    // Sections follow enum declaration order, and NONE is excluded so it never gets a section.
    val sources = Source.entries.filterNot { it == Source.NONE }

    // The scaffold passes padding values to content, and only the top part is applied so the
    // column starts below the large top bar; the bottom inset is handled by the final Gap instead.
    LargeTopBarScaffold(
        title = stringResource(R.string.weather_sources),
        topBarActions = {
            NavigateUpBtn(navController)
        },
        content = {
            val scrollState = rememberScrollState()

            Column(
                modifier = Modifier
                    .padding(top = it.calculateTopPadding())
                    .verticalScroll(scrollState)
            ) {


                Text(
                    stringResource(R.string.setting_weather_sources_info),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Gap(8.dp)
                Text(
                    stringResource(R.string.settings_source_request_title),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.secondary,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Gap(5.dp)
                Button(
                    onClick = {
                        uriHandler.openUri("https://code.example/weather-app/issues/new?template=new_source.yaml")
                    },
                    shapes = ButtonDefaults.shapes(),
                    modifier = Modifier.padding(horizontal = 16.dp),
                ) {
                    Text(stringResource(R.string.action_request))
                }
                Gap(5.dp)
                // Navigation by string route needs a matching "api_keys_config" destination in the
                // graph, otherwise navigate throws IllegalArgumentException.
                Button(
                    onClick = {
                        navController.navigate("api_keys_config")
                    },
                    shapes = ButtonDefaults.shapes(),
                    modifier = Modifier.padding(horizontal = 16.dp),
                ) {
                    Text(stringResource(R.string.settings_api_key_config))
                }

                Gap(12.dp)
                // When countryNameRes is non-null, the header becomes displayName plus the
                // resolved name in parentheses, such as "A (B)"; when it is null, orEmpty yields
                // an empty suffix and the header is displayName alone.
                sources.forEach { source ->
                    val countryLabel = source.countryNameRes?.let {
                        " (${stringResource(it)})"
                    }.orEmpty()
                    // Each section holds exactly one action tile, whose subtitle shows the same
                    // link that the click opens.
                    SettingSection(
                        header = source.displayName + countryLabel,
                        settingTiles = listOf(
                            SettingTile.ActionTile(
                                title = source.fullName,
                                subtitle = source.displayLink,
                                icon = {
                                    SettingsTileIcon(R.drawable.open_in_new_24px)
                                },
                                onClick = {
                                    uriHandler.openUri(source.displayLink)
                                }
                            ),
                        )
                    )

                    Gap(10.dp)
                }

                // The system-bar bottom inset is added to 30 dp so the last section can scroll
                // clear of the navigation bar; for example, a 48 dp bar gives a 78 dp gap.
                Gap(30.dp + WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
            }

        }
    )
}
