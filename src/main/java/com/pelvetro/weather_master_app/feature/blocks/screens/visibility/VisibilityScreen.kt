// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.blocks.screens.visibility

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun VisibilityScreen(navController: NavController, index: Int, locationId: String) {
}
