/*
 * Lists every source from getApiKeys as a tile in one settings section. Each tile shows a masked
 * hint of the stored key or a "no key" text, and opens a text dialog prefilled with the stored
 * key. The submitted text is saved for that tile's source through the view model.
 */
package com.pelvetro.weather_master_app.feature.apikeyconfig

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

/**
 * One tile per source that needs the user's own key: it shows whether a key is set and opens a
 * dialog to enter or replace it.
 */
@Composable
fun ApiKeysConfigScreen(navController: NavController) {
    val viewModel: ApiKeysConfigScreenViewModel = hiltViewModel()
    // This text is the description of any source without a usable key.
    val noKey = stringResource(R.string.error_no_api_key)

    LargeTopBarScaffold(
        title = stringResource(R.string.settings_api_key_config),
        navIcon = { NavigateUpBtn(navController) }
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The info text is padded 16 dp on each side; the column itself takes only the
            // scaffold's padding.
            Text(
                stringResource(R.string.api_keys_info),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            // Tiles follow the order in which getApiKeys returns them.
            SettingSection(
                viewModel.getApiKeys().map { key ->
                    val stored = key.apiKey?.takeIf { it.isNotBlank() }
                    // A blank key counts as no key: the description shows the no-key text and the
                    // dialog opens empty. A set key prefills the dialog in full, and the submitted
                    // text goes to saveKey as typed.
                    SettingTile.DialogTextFieldTile(
                        title = key.source.fullName,
                        // The key itself is not shown; only its last characters, to tell keys apart.
                        description = stored?.let { "•••• " + it.takeLast(4) } ?: noKey,
                        initialText = stored.orEmpty(),
                        onTextSubmitted = { viewModel.saveKey(it, key.source) },
                        leading = { SettingsTileIcon(R.drawable.key_24px) },
                        placeholderTextField = stringResource(R.string.api_key_hint),
                        overline = { Text(key.source.displayName) }
                    )
                }
            )

            // The bottom space covers the system navigation bar plus 30 dp, so the last tile can
            // scroll clear of it.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
        }
    }
}
