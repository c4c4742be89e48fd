// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository

class WeatherWorker(
    appContext: Context,
    params: WorkerParameters,
    weatherContextRepository: WeatherContextRepository,
    appVisibility: AppVisibility,
    weatherUnitsRepository: WeatherUnitsRepository,
    sourceDataRepository: SourceDataRepository
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result = Result.success()
}
