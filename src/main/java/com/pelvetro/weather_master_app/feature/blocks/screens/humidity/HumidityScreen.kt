// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.blocks.screens.humidity

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun HumidityScreen(navController: NavController, index: Int, locationId: String) {
}
