// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.settings.background

import androidx.lifecycle.ViewModel
import android.content.Context

class BackgroundUpdatesViewModel(
    context: Context
) : ViewModel()
