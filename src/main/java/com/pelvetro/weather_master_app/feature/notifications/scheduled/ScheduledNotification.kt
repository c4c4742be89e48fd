// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.notifications.scheduled

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository

class ScheduledNotification : BroadcastReceiver() {
    lateinit var weatherContextRepository: WeatherContextRepository
    lateinit var sourceDataRepository: SourceDataRepository
    lateinit var weatherUnitsRepository: WeatherUnitsRepository

    override fun onReceive(context: Context, intent: Intent) {
    }
}
