// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.blocks.screens.uvindex

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun UvIndexScreen(navController: NavController, index: Int, locationId: String) {
}
