package com.pelvetro.weather_master_app.feature.intro

import android.content.Context
import androidx.lifecycle.ViewModel
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json.NominatimRepository
import com.pelvetro.weather_master_app.data.backup.BackupRepository
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The first-start screen's view model. No screen in the tree uses it yet, so it holds only what
 * its factory gives it.
 */
@HiltViewModel
class IntroScreenViewModel @Inject constructor(
    private val locationsRepo: WeatherContextRepository,
    @ApplicationContext private val context: Context,
    private val nominatimRepository: NominatimRepository,
    private val backupRepository: BackupRepository
) : ViewModel()
