/*
 * Failure kinds for backup export and import, each carrying the string resource shown to the user
 * and, where one exists, the underlying cause; BackupRepository returns them inside
 * Result.failure.
 */
package com.pelvetro.weather_master_app.data.backup

import androidx.annotation.StringRes
import com.pelvetro.weather_master_app.R

/** Why a backup could not be written or restored, with the message shown to the user. */
sealed class BackupException(@StringRes val messageRes: Int, cause: Throwable? = null) :
    Exception(null, cause) {
    /**
     * Corrupted and Io take an optional cause so that the stream or parsing exception stays in the
     * chain.
     */
    class Corrupted(cause: Throwable? = null) : BackupException(R.string.error_backup_file_corrupted, cause)
    class Io(cause: Throwable? = null) : BackupException(R.string.error_backup_file_io, cause)
    class MissingDefaultLocation : BackupException(R.string.error_backup_missing_default_location)
    /**
     * Keeps the version number the file declared; there is no cause, because that number was read
     * successfully.
     */
    class UnsupportedSchema(val version: Int) : BackupException(R.string.error_backup_schema_unsupported)
}
