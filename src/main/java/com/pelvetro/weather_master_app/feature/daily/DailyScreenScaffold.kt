// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.daily

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun DailyScreen(navController: NavController, index: Int = 0) {
}
