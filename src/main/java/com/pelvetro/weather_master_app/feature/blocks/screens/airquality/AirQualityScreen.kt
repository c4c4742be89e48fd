// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.blocks.screens.airquality

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun AirQualityScreen(navController: NavController, index: Int, locationId: String) {
}
