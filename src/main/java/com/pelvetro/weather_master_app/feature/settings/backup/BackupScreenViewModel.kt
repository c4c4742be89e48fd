/*
 * Runs one export or import at a time through BackupRepository on the IO dispatcher, against a
 * document URI opened with the application context's ContentResolver. includeApiKeys is read when
 * an export starts. loading blocks overlapping runs, and every outcome ends in one snackbar.
 */
package com.pelvetro.weather_master_app.feature.settings.backup

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.snackbar.SnackbarManager
import com.pelvetro.weather_master_app.data.backup.BackupException
import com.pelvetro.weather_master_app.data.backup.BackupRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import javax.inject.Inject

/**
 * Exports to and imports from the document the user picked; the outcome is shown as a snackbar.
 */
@HiltViewModel
class BackupScreenViewModel @Inject constructor(
    private val backupRepository: BackupRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Off by default; only exports read it.
     */
    var includeApiKeys by mutableStateOf(false)
        private set

    /** True while a backup is written or read. */
    var loading by mutableStateOf(false)
        private set

    fun onIncludeApiKeysChanged(include: Boolean) {
        includeApiKeys = include
    }

    fun exportTo(uri: Uri) = runBackup(R.string.message_backup_exported) {
        // Mode "wt" truncates the document, so a shorter backup leaves no tail of an older, longer
        // file. A null stream becomes an IOException and ends as the generic I/O failure.
        val output = context.contentResolver.openOutputStream(uri, "wt") ?: throw IOException("No stream for $uri")
        backupRepository.exportBackup(output, includeApiKeys)
    }

    fun importFrom(uri: Uri) = runBackup(R.string.message_backup_restored) {
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("No stream for $uri")
        backupRepository.importBackup(input)
    }

    private fun runBackup(doneMessage: Int, block: suspend () -> Result<Unit>) {
        // A call made while a run is in progress is dropped, not queued.
        if (loading) return
        loading = true
        viewModelScope.launch {
            // IOException and SecurityException, such as a revoked URI permission, become
            // BackupException.Io. Failures the repository returns as a Result pass through
            // unchanged.
            val result = withContext(Dispatchers.IO) {
                try {
                    block()
                } catch (e: IOException) {
                    Result.failure(BackupException.Io(e))
                } catch (e: SecurityException) {
                    Result.failure(BackupException.Io(e))
                }
            }
            loading = false
            // Success shows doneMessage. A failure shows the BackupException's own messageRes, or
            // error_backup_file_io for any other throwable.
            SnackbarManager.show(
                result.fold({ doneMessage }, { (it as? BackupException)?.messageRes ?: R.string.error_backup_file_io })
            )
        }
    }
}
