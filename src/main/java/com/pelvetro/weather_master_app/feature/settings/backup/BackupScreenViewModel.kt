// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.settings.backup

import androidx.lifecycle.ViewModel
import android.content.Context
import com.pelvetro.weather_master_app.data.backup.BackupRepository

class BackupScreenViewModel(
    backupRepository: BackupRepository,
    context: Context
) : ViewModel()
