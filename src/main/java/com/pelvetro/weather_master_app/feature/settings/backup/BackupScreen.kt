/*
 * Shows the backup and restore settings screen and passes the user's choices to a Hilt-provided
 * view model. Export opens the system create-document picker for a JSON file and hands the chosen
 * URI to the view model. Import opens a JSON file, but the URI waits in local state until the user
 * confirms a dialog. A switch sets whether API keys are part of the backup and is disabled while
 * the view model reports loading.
 */
package com.pelvetro.weather_master_app.feature.settings.backup

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.TextAlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun BackupScreen(navController: NavController) {
    // Supplies the includeApiKeys and loading state and the export, import and toggle actions used
    // below.
    val viewModel: BackupScreenViewModel = hiltViewModel()

    // Both values are kept with plain remember, so they survive recomposition but not a
    // configuration change or process death, unlike rememberSaveable.
    val showConfirmDialog = remember { mutableStateOf(false) }
    val pendingImportUri = remember { mutableStateOf<Uri?>(null) }

    // The callback gets null when the user cancels the picker, so nothing is exported in that
    // case.
    val exportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/json")
    ) { uri: Uri? ->
        if (uri != null) viewModel.exportTo(uri)
    }

    // The picked file is only imported after the user confirms the dialog below
    val importLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        if (uri != null) {
            // The URI is stored before the dialog is shown, so onConfirm can read it when the user
            // confirms.
            pendingImportUri.value = uri
            showConfirmDialog.value = true
        }
    }

    LargeTopBarScaffold(
        stringResource(R.string.setting_backup_restore),
        navigationIcon = {
            NavigateUpBtn(navController)
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(it),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The switch shows the view model's includeApiKeys value and is disabled while loading
            // is true; the export tile launches the picker with defaultBackupFileName as the
            // suggested name.
            SettingSection(
                listOf(
                    SettingTile.SwitchTile(
                        title = stringResource(R.string.backup_include_api_keys),
                        secondTitle = stringResource(R.string.backup_include_api_keys_secondary),
                        icon = { Icon(Release.Hierarchy, null) },
                        checked = viewModel.includeApiKeys,
                        enabled = !viewModel.loading,
                        onCheckedChange = viewModel::onIncludeApiKeysChanged
                    ),

                    SettingTile.ActionTile(
                        title = stringResource(R.string.backup_export_action),
                        secondTitle = stringResource(R.string.backup_export_action_secondary),
                        icon = { Icon(Release.Export, null) },
                        onClick = {
                            exportLauncher.launch(defaultBackupFileName())
                        }
                    )
                ), header = stringResource(R.string.backup_export_action))


            // The MIME filter limits the picker to files reported as application/json.
            SettingSection(
                listOf(
                    SettingTile.ActionTile(
                        title = stringResource(R.string.backup_import_action),
                        secondTitle = stringResource(R.string.backup_import_action_secondary),
                        icon = { Icon(Release.Import, null) },
                        onClick = { importLauncher.launch(arrayOf("application/json")) }
                    )
                ), header = stringResource(R.string.backup_import_action))
        }
    }

    // Confirm imports the pending URI if one is set and hides the dialog without clearing the URI;
    // the next pick overwrites it. Dismiss hides the dialog and clears the URI, so a later confirm
    // cannot import the file that was turned down.
    TextAlertDialog(
        showDialog = showConfirmDialog.value,
        title = stringResource(R.string.backup_import_confirm_title),
        message = stringResource(R.string.backup_import_confirm_body),
        confirmText = stringResource(R.string.action_confirm),
        dismissText = stringResource(R.string.action_cancel),
        onConfirm = {
            pendingImportUri.value?.let(viewModel::importFrom)
            showConfirmDialog.value = false
        },
        onDismiss = {
            showConfirmDialog.value = false
            pendingImportUri.value = null
        }
    )
}

// File name suggested to the document picker, dated with today's date
private fun defaultBackupFileName(): String {
    // Locale.US keeps the date digits ASCII whatever the device locale, and the date comes from
    // the device's default time zone, so a name looks like weathermaster_backup_ followed by
    // year-month-day and then .json.
    return "weathermaster_backup_" + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) + ".json"
}
