// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.alerts

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun AlertsScreen(navController: NavController, locationId: String) {
}
