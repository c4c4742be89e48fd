/*
 * Shows a full-width illustration chosen from the current weather condition. toFroggy gets the
 * first daily forecast, or null, and the current time in the location's timezone. It returns a
 * drawable resource id, which is painted below an 8dp top padding.
 */
package com.pelvetro.weather_master_app.feature.main.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.toFroggy
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor

@Composable
fun FroggyContainer(weather: Weather) {

    val weatherCondition = weather.current.weatherCondition
    val now = weather.location.timezone.getCurrentTimeFor()
    // Checking isNotEmpty first keeps first() from throwing when the daily list is empty.
    val dailyForecast = if (weather.daily.isNotEmpty()) weather.daily.first() else null
    val img = weatherCondition.toFroggy(dailyForecast, now)

    Image(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(), painter = painterResource(img), contentDescription = ""
    )
}
